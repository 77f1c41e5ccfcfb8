package me.sydetor.kd_value;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Start, stop, joins, kills and the ranking commands. */
class RanglisteTest extends Spiel {
	static final String LEER = "world\nworld\n0\n0\n0\n0\n0\n0\n0\n0\n0\n";

	@Test
	void enable() throws Exception {
		starten(null);
		assertEquals("language: en\nnormal-value: 1000\narenamode:\n  factor: 2\n  death_caused_by_logout: 'true'\n"
				+ "  name_color: '5'\nupdate_url: http://dev.bukkit.org/bukkit-mods/kd_value/files/\n", datei("config.yml"));
		assertEquals(LEER, datei("players.txt"));
		assertEquals("1. 1000 Alice\u00a7f", an(zeilen("join Alice", "Alice /kd top"), "Alice").substring(2));
		stoppen();
	}

	@Test
	void disableSpeichertUndLiestZurueck() throws Exception {
		starten(null);
		zeilen("join Bob", "join Alice", "kill Alice Bob");
		assertTrue(stoppen().contains("[kd_value] Data saved."));
		assertEquals(LEER + "1008 Alice\n0992 Bob\n", datei("players.txt"));
		String aus = spielen(null, "join Carl", "Carl /kd top");
		assertEquals("\u00a761. 1008 Alice\u00a7f\n2. 1000 Carl\n3. 0992 Bob", an(aus, "Carl"));
	}

	@Test
	void bekannterSpielerBekommtKeineZweiteZeile() throws Exception {
		spielen(null, "join Alice", "quit Alice", "join Alice");
		assertEquals(LEER + "1000 Alice\n", datei("players.txt"));
	}

	@Test
	void kuerzererNameEinesAbwesendenIstNichtDerEigene() throws Exception {
		String aus = spielen(null, "join Al", "join Bob", "kill Al Bob", "quit Al", "join Alice", "Alice /kd rank",
				"kill Alice Bob");
		assertEquals("1. 1008 Al\n\u00a762. 1000 Alice\u00a7f\n3. 0992 Bob\nWon points: 8 | New Points: 1008", an(aus, "Alice"));
		assertEquals(LEER + "1008 Alice\n1008 Al\n0984 Bob\n", datei("players.txt"));
	}

	@Test
	void einstelligeWerteStehenUnten() throws Exception {
		String aus = spielen("normal-value: 10\n", "join Alice", "join Bob", "kill Alice Bob", "Bob /kd top");
		assertTrue(an(aus, "Bob").endsWith("\n\u00a761. 0018 Alice\u00a7f\n2. 0002 Bob"));
	}

	@Test
	void killVerschiebtPunkte() throws Exception {
		String aus = spielen(null, "join Alice", "join Bob", "kill Alice Bob", "kill Bob");
		assertEquals("Won points: 8 | New Points: 1008", an(aus, "Alice"));
		assertEquals("Lost points: 8 | New Points: 992", an(aus, "Bob"));
		assertEquals(LEER + "1008 Alice\n0992 Bob\n", datei("players.txt"));
	}

	@Test
	void hilfe() throws Exception {
		String an = an(spielen(null, "join Alice", "Alice /kd"), "Alice");
		assertEquals(12, an.split("\n").length);
		assertTrue(an.startsWith("/kd : Shows all commands\n/kd top : Shows the 10 best players\n"));
	}

	@Test
	void topZehn() throws Exception {
		starten(null);
		for (char c = 'A'; c <= 'K'; c++)
			zeilen("join " + c);
		String an = an(zeilen("A /kd top"), "A");
		stoppen();
		assertEquals(10, an.split("\n").length);
		assertTrue(an.startsWith("\u00a761. 1000 K\u00a7f\n2. 1000 J\n"));
		assertTrue(an.endsWith("\n10. 1000 B"));
	}

	@Test
	void eigenerRangZeigtDasFensterDesPlatzes() throws Exception {
		// All have 1000 points, so the list runs H, G, ..., A.
		starten(null);
		for (char c = 'A'; c <= 'H'; c++)
			zeilen("join " + c);
		String[][] faelle = { { "H", "\u00a761. 1000 H\u00a7f\n2. 1000 G\n3. 1000 F\n4. 1000 E\n5. 1000 D" },
				{ "G", "1. 1000 H\n\u00a762. 1000 G\u00a7f\n3. 1000 F\n4. 1000 E\n5. 1000 D" },
				{ "D", "3. 1000 F\n4. 1000 E\n\u00a765. 1000 D\u00a7f\n6. 1000 C\n7. 1000 B" },
				{ "B", "4. 1000 E\n5. 1000 D\n6. 1000 C\n\u00a767. 1000 B\u00a7f\n8. 1000 A" },
				{ "A", "4. 1000 E\n5. 1000 D\n6. 1000 C\n7. 1000 B\n\u00a768. 1000 A\u00a7f" } };
		for (String[] fall : faelle)
			assertEquals(fall[1], an(zeilen(fall[0] + " /kd rank"), fall[0]), fall[0]);
		stoppen();
	}

	@Test
	void rangEinesAnderen() throws Exception {
		String aus = spielen(null, "join Alice", "join Bob", "op Alice", "kill Alice Bob", "Alice /kd rank Bob",
				"Alice /kd rank Zoe", "Bob /kd rank Alice");
		assertTrue(an(aus, "Alice").endsWith("rank 2: Bob (992)\nCant find player!"));
		assertTrue(an(aus, "Bob").endsWith("You dont have permission for this command!"));
	}

	@Test
	void konsole() throws Exception {
		assertEquals("[kd_value] The console cant execute this command!\n", spielen(null, "kd top"));
	}

	@Test
	void ohneRechtNurDerHinweis() throws Exception {
		String[] befehle = { "rank Alice", "allin", "allout", "enter", "enter Alice", "set1", "set2", "setout" };
		starten(null);
		zeilen("join Alice", "join Bob");
		for (String b : befehle)
			assertEquals("You dont have permission for this command!", an(zeilen("Bob /kd " + b), "Bob"), b);
		stoppen();
	}

	@Test
	void prefixeFolgenDerRangliste() throws Exception {
		starten("prefix_for_best: '[Best]'\nprefix_for_worst: '[Worst]'\n");
		String vorher = zeilen("join Alice", "join Bob", "list");
		String nachher = zeilen("kill Alice Bob", "list");
		stoppen();
		assertTrue(vorher.contains("Alice | [Worst] Alice | [Worst] Alice |"));
		assertTrue(vorher.contains("Bob | [Best] Bob | [Best] Bob |"));
		assertTrue(nachher.contains("Alice | [Best] Alice | [Best] Alice |"));
		assertTrue(nachher.contains("Bob | [Worst] Bob | [Worst] Bob |"));
	}

	@Test
	void deutsch() throws Exception {
		String aus = spielen("language: de\n", "join Alice", "join Bob", "Alice /kd", "kill Alice Bob");
		assertTrue(an(aus, "Alice").startsWith("/kd : Zeigt alle Befehle\n"));
		assertTrue(an(aus, "Alice").endsWith("\nGewonnene Punkte: 8 | Neue Punktzahl: 1008"));
		assertFalse(aus.contains("Won points"));
	}
}
