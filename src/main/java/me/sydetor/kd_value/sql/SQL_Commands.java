/*
 * Builds SQL for the kd_value table (user, points, arenamode), runs it through SQL_Connect, and
 * mirrors the rows into laden.s_al. Names are spliced in after escape, except in the membership
 * check, which passes the name as a parameter.
 */
package me.sydetor.kd_value.sql;

import java.sql.ResultSet;
import java.sql.SQLException;

import me.sydetor.kd_value.Methoden;
import me.sydetor.kd_value.datei.Config;
import me.sydetor.kd_value.datei.laden;

public class SQL_Commands {

	// Maskiert Zeichen, die aus einem SQL-Stringliteral ausbrechen koennten
	private static String escape(String value) {
		if (value == null) {
			return null;
		}
		// Doubles backslashes and single quotes so either stays literal inside a quoted value;
		// null is returned as null.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	public static void SQL_GetAll() {
		ResultSet rs = null;

		try {
			rs = SQL_Connect.Query("SELECT * FROM kd_value");
			// The list is refilled with "points name" strings, then sorted like the file-based
			// list.
			laden.s_al.clear();

			while (rs.next()) {
				laden.s_al.add(Methoden.zahlenueberpruefen(rs.getInt("points")) + " " + rs.getString("user"));
			}
			Methoden.sortieren(laden.s_al);
		} catch (SQLException e) {
			System.err.println("[kd_value] Failed to read out of MySQL database");
		}
	}

	public static boolean SQL_getMode(String name) {
		int modus = 0;
		try {
			ResultSet rs = SQL_Connect.Query("SELECT arenamode FROM kd_value WHERE user='" + escape(name) + "'");
			while (rs.next()) {
				modus = rs.getInt("arenamode");
			}
		} catch (Exception err) {
			System.err.println(err);
		}

		// No row, an error, or any value other than 1 gives false; with several rows the last one
		// decides.
		if (modus == 1) {
			return true;
		} else {
			return false;
		}
	}

	public static void SQL_setMode(String name, int mode) {
		SQL_Connect.Update("UPDATE `kd_value` SET arenamode = '" + mode + "' WHERE `kd_value`.`user` = '" + escape(name) + "'");
	}

	public static int SQL_GetPoints(String name) {
		// Stays 0 when the name has no row or the query fails.
		int punkte = 0;
		try {
			ResultSet rs = SQL_Connect.Query("SELECT points FROM kd_value WHERE user='" + escape(name) + "'");
			while (rs.next()) {
				punkte = rs.getInt("points");
			}
			return punkte;
		} catch (Exception err) {
			System.err.println(err);
		}
		return punkte;
	}

	public static boolean SQL_PlayerinList(String name) {
		// A row for the name counts, whatever its points.
		try {
			return SQL_Connect.Query("SELECT points FROM kd_value WHERE user=?", name).next();
		} catch (Exception err) {
			System.err.println(err);
		}
		return false;
	}

	public static void SQL_Update(String player, int Punkte) {
		// An existing row gets Punkte; a new row is inserted with the configured normal-value and
		// arenamode 0.
		if (SQL_PlayerinList(player)) {
			SQL_Connect.Update("UPDATE `kd_value` SET points = '" + Punkte + "' WHERE `kd_value`.`user` = '" + escape(player)
					+ "'");
		} else {
			SQL_Connect.Update("INSERT INTO kd_value (user, points, arenamode) VALUES ('" + escape(player) + "', "
					+ Config.getConfig().getInt("normal-value") + ", 0)");
		}
	}

	public static void SQL_Create() {
		// user is the primary key, so each name has at most one row, and VARCHAR(16) caps its
		// length.
		SQL_Connect.Update("CREATE TABLE IF NOT EXISTS kd_value (user VARCHAR(16) PRIMARY KEY, points INTEGER, arenamode TINYINT(1))");
	}
}
