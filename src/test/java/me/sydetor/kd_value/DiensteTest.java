package me.sydetor.kd_value;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.Test;

/** Money through Vault, MySQL storage and the update notice. */
class DiensteTest extends Spiel {
	static final String MYSQL = "mysql:\n  enable: true\n  host: 127.0.0.1\n  port: 3306\n  database: test\n  user: ";

	@Test
	void geldBeimTod() throws Exception {
		String aus = spielen("death_money:\n  enable: true\ndeath_price:\n  base: 10\n  const: 2\n", "join Alice", "join Bob",
				"join Carl", "money Bob 100", "money Carl 5", "kill Alice Bob", "kill Alice Carl", "list");
		assertEquals("Lost money: 26", an(aus, "Bob").split(" \\| ")[1]);
		// Carl has less than the price: all he has moves.
		assertTrue(an(aus, "Alice").startsWith("Won points: 8 | Won money: 26 | New Points: 1008\n"
				+ "Won points: 8 | Won money: 5 | "));
		assertTrue(aus.contains("Alice | Alice | Alice | 0.0 64.0 0.0 | 31.0"));
		assertTrue(aus.contains("Bob | Bob | Bob | 0.0 64.0 0.0 | 74.0"));
		assertTrue(aus.contains("Carl | Carl | Carl | 0.0 64.0 0.0 | 0.0"));
	}

	@Test
	void geldFuerDenBesten() throws Exception {
		starten("money_for_best:\n  enable: true\n  intervall: 1\n  amount: 50\n");
		zeilen("join Alice", "join Bob", "kill Alice Bob");
		// The task that the timer starts each minute, run at once.
		Runnable aufgabe = (Runnable) konsole.server.getPluginManager().getPlugin("kd_value").getClass().getClassLoader()
				.loadClass("me.sydetor.kd_value.Schedule.Schedule_MoneyForBest").getConstructor().newInstance();
		aufgabe.run();
		String online = zeilen("list", "quit Alice");
		aufgabe.run();
		String offline = zeilen("list");
		stoppen();
		assertEquals("Money for your fight ability:  50.0", an(online, "Alice"));
		assertTrue(online.contains("Alice | Alice | Alice | 0.0 64.0 0.0 | 50.0"));
		assertEquals("Bob | Bob | Bob | 0.0 64.0 0.0 | 0.0\n", offline);
	}

	@Test
	void mysql() throws Exception {
		try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
				Statement st = db.createStatement()) {
			st.executeUpdate("DROP TABLE IF EXISTS kd_value");
			starten(MYSQL + "root\n  password: ''\n");
			String aus = zeilen("join Alice", "join Bob", "op Alice", "kill Alice Bob", "Alice /kd enter", "Bob /kd rank",
					"Alice /kd rank Bob");
			assertEquals("Alice 1008 1,Bob 992 0,", tabelle(st));
			aus += zeilen("Alice /kd leave", "Alice /kd top");
			stoppen();
			assertEquals("Alice 1008 0,Bob 992 0,", tabelle(st));
			assertEquals("1. 1008 Alice\n\u00a762. 0992 Bob\u00a7f", an(aus, "Bob").substring(an(aus, "Bob").indexOf("\n") + 1));
			assertTrue(an(aus, "Alice").endsWith("rank 2: Bob (992)\nYou leaved the arenamode\n"
					+ "\u00a761. 1008 Alice\u00a7f\n2. 0992 Bob"));
			assertEquals(RanglisteTest.LEER, datei("players.txt"));
			// A row with 0 points is a row all the same.
			st.executeUpdate("DROP TABLE kd_value");
			spielen("normal-value: 0\n" + MYSQL + "root\n  password: ''\n", "join Alice", "join Bob", "kill Alice Bob");
			assertEquals("Alice 8 0,Bob -8 0,", tabelle(st));
			// A user who may only read: no row comes in, and the ranking stays empty.
			st.executeUpdate("CREATE USER IF NOT EXISTS leser@'127.0.0.1' IDENTIFIED BY ''");
			st.executeUpdate("GRANT SELECT ON test.* TO leser@'127.0.0.1'");
			st.executeUpdate("DELETE FROM kd_value");
			aus = spielen(MYSQL + "leser\n  password: ''\n", "join Alice", "Alice /kd top", "Alice /kd rank");
			assertEquals("Cant find player!", an(aus, "Alice"));
			assertFalse(aus.contains("IndexOutOfBounds"));
		}
	}

	private static String tabelle(Statement st) throws Exception {
		String zeilen = "";
		try (ResultSet rs = st.executeQuery("SELECT * FROM kd_value ORDER BY user")) {
			while (rs.next())
				zeilen += rs.getString("user") + " " + rs.getInt("points") + " " + rs.getInt("arenamode") + ",";
		}
		return zeilen;
	}

	@Test
	void updateHinweisFuerOps() throws Exception {
		String[] seite = { "\n".repeat(231) + "<li class='listing-pagination-pages-total'>12 files found</li>\n" };
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", h -> {
			byte[] b = seite[0].getBytes(StandardCharsets.UTF_8);
			h.sendResponseHeaders(200, b.length);
			h.getResponseBody().write(b);
			h.close();
		});
		server.start();
		String config = "update_message: true\nupdate_url: http://127.0.0.1:" + server.getAddress().getPort() + "/\n";
		try {
			String aus = spielen(config, "op Alice", "join Alice", "join Bob");
			assertTrue(an(aus, "Alice").startsWith("Outdated version! Update new version at"));
			assertEquals("", an(aus, "Bob"));
			seite[0] = seite[0].replace("12 files", "7 files");
			assertEquals("", an(spielen(config, "op Alice", "join Alice"), "Alice"));
			// A page shorter than 232 lines: the join goes on and gives Carl his line.
			seite[0] = "<html>\n";
			assertTrue(an(spielen(config, "join Carl", "Carl /kd top"), "Carl").contains("1000 Carl"));
		} finally {
			server.stop(0);
		}
	}
}
