package me.sydetor.kd_value;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import konsole.Konsole;

import org.junit.jupiter.api.BeforeEach;

/**
 * Drives the console server as a person does: types its lines and reads what the players were sent
 * and what files were written. Each test starts in an empty folder.
 */
abstract class Spiel {
	Konsole konsole;
	private final ByteArrayOutputStream aus = new ByteArrayOutputStream();
	private final PrintStream alt = System.out, altFehler = System.err;

	@BeforeEach
	void leeren() throws IOException {
		if (new File("plugins").exists())
			try (var pfade = Files.walk(Path.of("plugins"))) {
				pfade.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
	}

	/** Writes config.yml when config is given, then starts the server. */
	String starten(String config) throws IOException {
		if (config != null) {
			Files.createDirectories(Path.of("plugins/kd_value"));
			Files.writeString(Path.of("plugins/kd_value/config.yml"), config);
		}
		System.setOut(new PrintStream(aus, true, StandardCharsets.UTF_8));
		System.setErr(System.out);
		konsole = new Konsole();
		konsole.starten();
		return zeilen();
	}

	/** What the server printed, errors too, since the last call, these lines included. */
	String zeilen(String... zeilen) {
		for (String z : zeilen)
			konsole.zeile(z);
		String ausgabe = aus.toString(StandardCharsets.UTF_8);
		aus.reset();
		return ausgabe;
	}

	String stoppen() {
		aus.reset();
		konsole.stoppen();
		System.setOut(alt);
		System.setErr(altFehler);
		return aus.toString(StandardCharsets.UTF_8);
	}

	/** Starts, types the lines, stops; gives what the lines printed. */
	String spielen(String config, String... zeilen) throws IOException {
		starten(config);
		String ausgabe = zeilen(zeilen);
		stoppen();
		return ausgabe;
	}

	/** The texts that the player was sent, without the "[kd] " tag, a line each. */
	static String an(String ausgabe, String name) {
		List<String> texte = new ArrayList<String>();
		for (String z : ausgabe.split("\n"))
			if (z.startsWith("[" + name + "] "))
				texte.add(z.substring(name.length() + 3).replace("\u00a7a[kd] \u00a7f", ""));
		return String.join("\n", texte);
	}

	static String datei(String name) throws IOException {
		return Files.readString(Path.of("plugins/kd_value/" + name));
	}
}
