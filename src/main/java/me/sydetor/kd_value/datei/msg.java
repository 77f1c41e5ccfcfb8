/*
 * Holds the plugin's chat texts in static fields and sends them to players behind a green [kd]
 * tag. initialisieren fills every text in German or English depending on the language config
 * value, so it must run after the config is loaded and before any text is read, since all fields
 * start null.
 */
package me.sydetor.kd_value.datei;

import me.sydetor.kd_value.kd_value;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class msg {
	/**
	 * Help texts for the arena commands, shown next to each command.
	 */
	public static String hilfeallin;
	public static String hilfeallout;
	public static String hilfeleave;
	public static String hilfeenter;
	public static String hilfeset1;
	public static String hilfeset2;
	public static String hilfesetout;

	public static String setport_failed;
	public static String keinepermissions;
	public static String aus_arena_rausgeportet;
	public static String in_arena_rein;
	public static String loc1_gesetzt;
	public static String loc2_gesetzt;
	public static String locout_gesetzt;
	public static String alle_reingeportet;
	public static String alle_rausgeportet;
	/**
	 * rang ends with ": " and serves as a label prefix, while rank holds the bare word.
	 */
	public static String rang;
	/**
	 * Texts ending in ": " are prefixes the caller appends a value to, e.g. punkte followed by 12
	 * reads "points: 12" in English.
	 */
	public static String punkte;
	public static String killnachricht;// Prefix fuer win
	public static String killernachrichtGeld;
	public static String neuerstand;
	public static String hilfemenu;
	public static String hilfetop;
	public static String hilferank;
	public static String bistnichtinderarena;
	public static String bistinarena;
	public static String opfernachricht;
	public static String opfernachrichtGeld;
	public static String konsole_kein_befehl;
	public static String arena_verlassen;
	public static String spieler_nicht_gefunden;
	public static String hilferank_other;
	public static String rank;
	public static String geldBester;
	/**
	 * Holds a line break followed by indentation, so it shows as two chat lines.
	 */
	public static String outdatedVersion;
	/**
	 * White is set after the green tag so the tag's colour does not carry into the text.
	 */
	public static void schreiben(Player spieler, String nachricht) {
		spieler.sendMessage(ChatColor.GREEN + "[kd] " + ChatColor.WHITE
				+ nachricht);
	}

	public static void initialisieren(kd_value plugin) {
		// Matches "de" or "deutsch" ignoring case; since the English check below is a separate if,
		// a value matching neither leaves every text null.
		if(Config.getConfig().getString("language").equalsIgnoreCase("de") || Config.getConfig().getString("language").equalsIgnoreCase("deutsch")){
		aus_arena_rausgeportet = "Du wurdest aus der Arena rausgeportet!";
		in_arena_rein = "Du betrittst die Arena und bist im Arenamodus.";
		loc1_gesetzt = "Du hast die 1. Position in der Arena gesetzt.";
		loc2_gesetzt = "Du hast die 2. Position in der Arena gesetzt.";
		locout_gesetzt = "Du hast die Position außerhalb der Arena gesetzt.";
		alle_reingeportet = "Du hast alle in die Arena reingeportet.";
		alle_rausgeportet = "Du hast alle aus der Arena rausgeportet.";
		punkte = "Punkte: ";
		rang = "Rang: ";
		killnachricht = "Gewonnene Punkte: ";
		killernachrichtGeld = "Gewonnenes Geld: ";
		neuerstand = "Neue Punktzahl: ";
		hilfemenu = "Zeigt alle Befehle";
		hilfetop = "Zeigt die 10 Spieler mit dem besten Wert";
		hilferank = "Zeigt seinen eigenen Rang";
		keinepermissions = "Du hast keine Erlaubnis fuer den Befehl!";
		setport_failed = "Der Spieler ist nicht online";
		hilfeset1 = "Setzt die 1. Position der Arena";
		hilfeset2 = "Setzt die 2. Position der Arena";
		hilfesetout = "Setzt die Position ausserhalb der Arena";
		hilfeallin = "Portet alle Spieler zu Position 1 und setzt sie in den Arenamodus";
		hilfeallout = "Portet alle Spieler aus der Arena heraus";
		hilfeleave = "Portet den Spieler aus der Arena";
		hilfeenter = "Setzt Spieler in den Arenamodus und portet ihn in die Arena";
		bistnichtinderarena = "Du bist nicht in diesem Modus!";
		bistinarena = "Du bist schon in diesem Modus";
		opfernachricht = "Verlorene Punkte: ";
		opfernachrichtGeld = "Verlorenes Geld: ";
		konsole_kein_befehl = "Die Konsole kann keine Befehle ausführen!";
		arena_verlassen = "Du hast den Arenamodus verlassen";
		spieler_nicht_gefunden = "Spieler konnte nicht gefunden werden!";
		hilferank_other = "<Spieler>: Zeigt den Rang vom Spieler";
		rank = "Rang";
		geldBester = "Geld für deinen Kampfgeist: ";
		outdatedVersion = "Veraltete Version. Update die neue Version: \n      dev.bukkit.org/server-mods/kd_value";
		}
		// Runs independently of the German block; the two name sets never overlap, so at most one
		// set is applied.
		if(Config.getConfig().getString("language").equalsIgnoreCase("en") || Config.getConfig().getString("language").equalsIgnoreCase("english")){
		aus_arena_rausgeportet = "You have been teleported out of the arena.";
		in_arena_rein = "You entered the arena and the arenamode";
		loc1_gesetzt = "You set the 1. position of the arena.";
		loc2_gesetzt = "You set the 2. position of the arena.";
		locout_gesetzt = "You set the position out of the arena.";
		alle_reingeportet = "You ported everybody inside the arena";
		alle_rausgeportet = "You ported everybody out of the arena";
		punkte = "points: ";
		rang = "rank: ";
		killnachricht = "Won points: ";
		killernachrichtGeld = "Won money: ";
		neuerstand = "New Points: ";
		hilfemenu = "Shows all commands";
		hilfetop = "Shows the 10 best players";
		hilferank = "Shows own rank";
		keinepermissions = "You dont have permission for this command!";
		setport_failed = "The player is not online";
		hilfeset1 = "Sets the first position in the arena";
		hilfeset2 = "Sets the second position in the arena";
		hilfesetout = "Sets the position out of the arena";
		hilfeallout = "Ports all players out of the arena";
		hilfeallin = "Ports all players to position 1 and sets arenamodus for them";
		hilfeleave = "Ports the player out of the arena";
		hilfeenter = "Ports the player in the arena and sets arenamodus";
		bistnichtinderarena = "You are not in the modus!";
		bistinarena = "You are already in this mode";
		opfernachricht = "Lost points: ";
		opfernachrichtGeld = "Lost money: ";
		// The English console text carries its own [kd_value] tag, the German one does not.
		konsole_kein_befehl = "[kd_value] The console cant execute this command!";
		arena_verlassen = "You leaved the arenamode";
		spieler_nicht_gefunden = "Cant find player!";
		hilferank_other = "<player>: Shows rank of the player";
		rank = "rank";
		geldBester = "Money for your fight ability: ";
		outdatedVersion = "Outdated version! Update new version at \n      dev.bukkit.org/server-mods/kd_value";
		}
	}
}
