/*
 * Writes plugins/kd_value/players.txt in the layout laden reads back: entry world name, exit world
 * name, nine truncated coordinates, then, only without SQL, the sorted entries of laden.s_al.
 */
package me.sydetor.kd_value.datei;

import java.io.FileNotFoundException;
import java.io.PrintWriter;

import me.sydetor.kd_value.Methoden;
import me.sydetor.kd_value.arenamodus;
import me.sydetor.kd_value.kd_value;

public class speichern {
	/**
	 * saveall dereferences this, so initialisieren must run first.
	 */
	private static kd_value plugin = null;

	public static void saveall() {
		try {
			PrintWriter pw = new PrintWriter("plugins/kd_value/players.txt");
		
			pw.println(arenamodus.in1.getWorld().getName());
			pw.println(arenamodus.out.getWorld().getName());
			// Casting truncates toward zero, e.g. 12.7 becomes 12 and -3.9 becomes -3, keeping the
			// values parseable as int by laden.
			pw.println((int) arenamodus.out.getX());
			pw.println((int) arenamodus.out.getY());
			pw.println((int) arenamodus.out.getZ());
			pw.println((int) arenamodus.in1.getX());
			pw.println((int) arenamodus.in1.getY());
			pw.println((int) arenamodus.in1.getZ());
			pw.println((int) arenamodus.in2.getX());
			pw.println((int) arenamodus.in2.getY());
			pw.println((int) arenamodus.in2.getZ());
			// With SQL on, the ranking lines are left out and the file holds only locations.
			if(!plugin.sql_vorhanden){
			Methoden.sortieren(laden.s_al);
			for(int i = 0;i < laden.s_al.size();i++){
				pw.println(laden.s_al.get(i));
			}
			}
			pw.flush();
			pw.close();
			System.out.println("[kd_value] Data saved.");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void initialisieren(kd_value plugin_t) {
		plugin = plugin_t;
	}
}
