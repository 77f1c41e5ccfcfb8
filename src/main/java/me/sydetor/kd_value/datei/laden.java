/*
 * Reads plugins/kd_value/players.txt, creating it with defaults first if missing: an entry world
 * name, an exit world name, nine integer coordinates into loc, then every remaining line into
 * s_al. Loading also initialises arenamodus so its points reflect loc.
 */
package me.sydetor.kd_value.datei;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import me.sydetor.kd_value.arenamodus;
import me.sydetor.kd_value.kd_value;

public class laden {

	public static String worldname_out;
	public static String worldname_in;
	private static kd_value plugin = null;

	public static void initialisieren(kd_value plugin_t) {
		plugin = plugin_t;
	}

	public static double[] loc = new double[9];
	public static ArrayList<String> s_al = new ArrayList<String>();

	public static void alles_laden() {
		String path = erstellen();
		String info;
		try {
			FileReader fr = new FileReader(path);
			BufferedReader br = new BufferedReader(fr);
			info = "";
			worldname_in = br.readLine();
			worldname_out = br.readLine();
			for (int i = 0; i < 9; i++) {
				// Coordinates must be whole numbers; speichern writes them truncated to int.
				loc[i] = Integer.parseInt(br.readLine());
			}

			// arenamodus reads loc here, so loc must be filled first; loadLocation runs again
			// after the try, so points are still set if reading failed.
			arenamodus.initialisieren(plugin);

			while ((info = br.readLine()) != null) {
				// Lines are appended, so a second call would duplicate entries.
				s_al.add(info);
			}
			br.close();
			fr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		arenamodus.loadLocation();
	}

	static String erstellen() {
		try {
			File file = new File("plugins/kd_value/players.txt");
			if (file.exists()) {
				return file.getPath();
			} else {
				FileWriter fw = new FileWriter(file.getPath());
				PrintWriter pw = new PrintWriter(fw);
				pw.println("world");
				pw.println("world");
				for (int i = 0; i < 9; i++) {
					pw.println(0);
				}
				pw.close();
				fw.close();
				return file.getPath();
			}

		} catch (IOException e) {
			e.printStackTrace();
			// This fallback path makes the FileReader above throw, which is caught and printed.
			return "f";
		}
	}
}
