package me.sydetor.kd_value.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import me.sydetor.kd_value.datei.Config;
import me.sydetor.kd_value.kd_value;

public class SQL_Connect {
	private static Connection con = null;

	/**
	 * Connects only when mysql.enable is true, and then sets plugin.sql_vorhanden.
	 */
	public static void connect(kd_value plugin) {
		if (!Config.getConfig().getBoolean("mysql.enable")) {
			return;
		}
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + Config.getConfig().getString("mysql.host") + ":"
					+ Config.getConfig().getString("mysql.port") + "/" + Config.getConfig().getString("mysql.database"),
					Config.getConfig().getString("mysql.user"), Config.getConfig().getString("mysql.password"));
			plugin.sql_vorhanden = true;
			System.out.println("[kd_value] Connected to MySQL");
		} catch (SQLException e) {
			System.err.println("[kd_value] Failed to connect to MySQL: " + e.getMessage());
		}
	}

	// Without a connection this throws, and the callers catch it.
	public static ResultSet Query(String qry) throws SQLException {
		if (con == null) {
			throw new SQLException("[kd_value] No MySQL connection");
		}
		return con.createStatement().executeQuery(qry);
	}

	// Like Query, with wert as the value of the one "?".
	public static ResultSet Query(String qry, String wert) throws SQLException {
		PreparedStatement st = con.prepareStatement(qry);
		st.setString(1, wert);
		return st.executeQuery();
	}

	public static void Update(String qry) {
		try {
			con.createStatement().executeUpdate(qry);
		} catch (SQLException e) {
			System.err.println(e);
		}
	}

	public static void close() {
		try {
			if (con != null) {
				con.close();
			}
		} catch (SQLException e) {
			System.err.println(e);
		}
	}
}
