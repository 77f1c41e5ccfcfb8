package me.sydetor.kd_value;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The arena points, entering and leaving it, its factor and death by logout. */
class ArenaTest extends Spiel {

	@Test
	void faktorNurWennBeideInDerArenaSind() throws Exception {
		String aus = spielen(null, "join Alice", "join Bob", "op Alice", "op Bob", "Alice /kd enter", "kill Alice Bob",
				"Bob /kd enter", "kill Alice Bob");
		assertTrue(an(aus, "Alice").endsWith("Won points: 8 | New Points: 1008\nWon points: 16 | New Points: 1024"));
	}

	@Test
	void arenapunkteBleibenUeberNeustart() throws Exception {
		String aus = spielen(null, "join Alice", "op Alice", "tp Alice 10 64 5", "Alice /kd set1", "tp Alice 12 64 5",
				"Alice /kd set2", "tp Alice 20 70 20", "Alice /kd setout");
		assertEquals("You set the 1. position of the arena.\nYou set the 2. position of the arena.\n"
				+ "You set the position out of the arena.", an(aus, "Alice"));
		aus = spielen(null, "join Alice", "op Alice", "Alice /kd enter", "list", "Alice /kd leave", "list");
		assertTrue(aus.contains("Alice | \u00a75Alice | Alice | 10.0 64.0 5.0 |"));
		assertTrue(aus.contains("[Alice] \u00a7a[kd] \u00a7fYou have been teleported out of the arena."));
		assertTrue(aus.contains("Alice | Alice | Alice | 20.0 70.0 20.0 |"));
	}

	@Test
	void betreten() throws Exception {
		String aus = spielen(null, "join Alice", "op Alice", "Alice /kd enter", "Alice /kd enter", "list");
		assertEquals("You entered the arena and the arenamode\nYou are already in this mode", an(aus, "Alice"));
		// No arena point is set, so nobody is moved.
		assertTrue(aus.contains("Alice | \u00a75Alice | Alice | 0.0 64.0 0.0 |"));
	}

	@Test
	void einenAnderenHineinbringen() throws Exception {
		String aus = spielen(null, "join Alice", "join Bob", "op Alice", "Alice /kd enter Bob", "Alice /kd enter Zoe",
				"list");
		assertEquals("You entered the arena and the arenamode", an(aus, "Bob"));
		assertEquals("The player is not online", an(aus, "Alice"));
		assertTrue(aus.contains("Bob | \u00a75Bob | Bob |"));
	}

	@Test
	void verlassenGibtDenNamenZurueck() throws Exception {
		String aus = spielen(null, "join Alice", "op Alice", "Alice /kd enter", "Alice /kd leave", "Alice /kd leave",
				"list");
		assertTrue(an(aus, "Alice").endsWith("\nYou leaved the arenamode\nYou are not in the modus!"));
		assertTrue(aus.contains("Alice | Alice | Alice |"));
	}

	@Test
	void alleHinein() throws Exception {
		String[] zeilen = { "join Alice", "join Bob", "op Alice", "tp Alice 10 64 5", "Alice /kd set1",
				"Alice /kd enter Bob", "tp Bob 1 64 1", "Alice /kd allin", "list" };
		String aus = spielen("arenamode: true\n", zeilen);
		assertTrue(an(aus, "Alice").endsWith("\nYou entered the arena and the arenamode\nYou ported everybody inside the arena"));
		assertTrue(aus.contains("Alice | \u00a75Alice | Alice | 10.0 64.0 5.0 |"));
		// Bob was in already: he stays where he is.
		assertTrue(aus.contains("Bob | \u00a75Bob | Bob | 1.0 64.0 1.0 |"));
		// With arenamode false, allin only moves.
		aus = spielen("arenamode: false\n", "join Carl", "op Carl", "tp Carl 3 64 3", "Carl /kd allin", "list");
		assertTrue(aus.contains("Carl | Carl | Carl | 10.0 64.0 5.0 |"));
	}

	@Test
	void alleHinaus() throws Exception {
		// Carl leaves his name in the arena list when he quits.
		String aus = spielen(null, "join Alice", "join Bob", "join Carl", "op Alice", "Alice /kd enter",
				"Alice /kd enter Bob", "Alice /kd enter Carl", "quit Carl", "Alice /kd allout", "list");
		assertTrue(an(aus, "Alice").endsWith("\nYou have been teleported out of the arena.\nYou ported everybody out of the arena"));
		assertTrue(an(aus, "Bob").endsWith("\nYou have been teleported out of the arena."));
		assertTrue(aus.contains("Alice | Alice | Alice |"));
		assertTrue(aus.contains("Bob | Bob | Bob |"));
	}

	@Test
	void todDurchAbmelden() throws Exception {
		String[] zeilen = { "join Alice", "join Bob", "op Bob", "Bob /kd enter", "hit Alice Bob", "quit Bob" };
		assertEquals("Won points: 8 | New Points: 1008", an(spielen(null, zeilen), "Alice"));
		assertFalse(spielen("arenamode:\n  death_caused_by_logout: 'false'\n", zeilen).contains("[Alice]"));
	}
}
