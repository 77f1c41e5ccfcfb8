/*
 * Tracks which players are in arena mode and teleports them between two entry points and an exit
 * point. Membership lives either in the arena_spieler list or, when plugin.sql_vorhanden is set,
 * in a per-player mode stored through SQL_Commands. toarena and leave add or strip a colour prefix
 * on the player-list name, and most teleport methods check membership first so a player is not
 * entered or removed twice. initialisieren must run before any other method, since they all
 * dereference plugin, and it loads the three points from laden.loc.
 */
package me.sydetor.kd_value;

import java.util.ArrayList;

import me.sydetor.kd_value.datei.Config;
import me.sydetor.kd_value.datei.laden;
import me.sydetor.kd_value.datei.msg;
import me.sydetor.kd_value.sql.SQL_Commands;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class arenamodus {
	
	/**
	 * Exit and entry points; each is built from the first world's spawn location with x, y and z
	 * overwritten from laden.loc.
	 */
	public static Location out = null;
	public static Location in1 = null;
	public static Location in2 = null;
	private static kd_value plugin = null;

	public static void initialisieren(kd_value plugin_t) {
		plugin = plugin_t;
		loadLocation();
	}
	
	public static void toarena(Player spieler){
		if(!plugin.sql_vorhanden){
			arena_spieler.add(spieler.getName());
		}else{
			// Mode 1 marks arena mode; leave writes 0.
			SQL_Commands.SQL_setMode(spieler.getName(), 1);
		}
		msg.schreiben(spieler, msg.in_arena_rein);
		
		String name = "";
		// The regex "|" matches the empty string, so split cuts the name at every character.
		// Joining from index 2 on drops the "§" and color code already there before the new
		// one is added.
		if(spieler.getPlayerListName().contains("§")){
			String[] playername = spieler.getPlayerListName().split("|");
			for(int i = 2;i < playername.length;i++){
				name = name+playername[i];
			}
		}else{
			name = spieler.getPlayerListName();
		}
		spieler.setPlayerListName("§"+plugin.getConfig().getString("arenamode.name_color") + name);
	}
	
	/**
	 * Always drops the first two split elements of the list name, the "§" and the color code.
	 * It relies on toarena having added the color prefix.
	 */
	public static void leave(Player spieler){
		if(plugin.sql_vorhanden){
			SQL_Commands.SQL_setMode(spieler.getName(), 0);
		}else{
			arena_spieler.remove(spieler.getName());
		}
		String name = "";
		String[] playername = spieler.getPlayerListName().split("|");
		for(int i = 2;i < playername.length;i++){
			name = name+playername[i];
		}
		spieler.setPlayerListName(name);	
	}
	
	/**
	 * The exit teleport happens only when that point is set, but the mode is left either way;
	 * players not in arena mode only get a notice.
	 */
	public static void port_out(Player spieler){
		boolean sql_mode = false;
		if(plugin.sql_vorhanden){
			sql_mode = SQL_Commands.SQL_getMode(spieler.getName());
			if(sql_mode){
				if(nichtnull(out)){
					spieler.teleport(out);
					msg.schreiben(spieler, msg.aus_arena_rausgeportet);
				}
				leave(spieler);
				msg.schreiben(spieler, msg.arena_verlassen);
			}else{
				msg.schreiben(spieler, msg.bistnichtinderarena);
			}
		}else{
			if(arena_spieler.contains(spieler.getName())){
				if(nichtnull(out)){
					spieler.teleport(out);
					msg.schreiben(spieler, msg.aus_arena_rausgeportet);
				}
				leave(spieler);
				msg.schreiben(spieler, msg.arena_verlassen);
			}else{
				msg.schreiben(spieler, msg.bistnichtinderarena);
			}
		}
	}
	
	/**
	 * Unlike the Player overload, it checks no membership and sends no messages.
	 */
	public static void port_out(String spieler_t){
		Player spieler = plugin.getServer().getPlayer(spieler_t);
		if(nichtnull(out))spieler.teleport(out);
		leave(spieler);
	}
	
	/**
	 * Both players are moved only when both entry points are set; arena mode is applied only if
	 * the arenamode config flag is true.
	 */
	public static void port_in(Player spieler1,Player spieler2){
		if(nichtnull(in1) && nichtnull(in2)){
			spieler1.teleport(in1);
			spieler2.teleport(in2);	
		}
		if(Config.getConfig().getBoolean("arenamode")){
			toarena(spieler1);
			toarena(spieler2);
		}
	}
	
	/**
	 * Silent variant: players already in arena mode are skipped without a message, others go to
	 * in1 and enter arena mode only if the arenamode flag is on.
	 */
	public static void port_in_all(Player spieler){
		boolean sql_mode = false;
		if(plugin.sql_vorhanden){
			sql_mode = SQL_Commands.SQL_getMode(spieler.getName());
			if(!sql_mode){
				if(nichtnull(in1))spieler.teleport(in1);
				if(Config.getConfig().getBoolean("arenamode")){
					toarena(spieler);
				}
			}
		}else{
			if(!arena_spieler.contains(spieler.getName())){
				if(nichtnull(in1))spieler.teleport(in1);
				if(Config.getConfig().getBoolean("arenamode")){
					toarena(spieler);
				}
			}
		}
	}
	
	public static void port_out_all(Player spieler){
		boolean sql_mode = false;
		if(plugin.sql_vorhanden){
			sql_mode = SQL_Commands.SQL_getMode(spieler.getName());
		}
		// The list and the SQL mode are checked together, so a player is removed if either records
		// arena mode.
		if(arena_spieler.contains(spieler.getName()) || sql_mode){
			if(nichtnull(out))spieler.teleport(out);
			leave(spieler);
		msg.schreiben(spieler, msg.aus_arena_rausgeportet);
		}		
	}
	
	/**
	 * Unlike port_in_all, enters arena mode regardless of the arenamode flag and tells players
	 * already in it.
	 */
	public static void port_in(Player spieler){
		boolean sql_mode = false;
		if(plugin.sql_vorhanden){
			sql_mode = SQL_Commands.SQL_getMode(spieler.getName());
			if(!sql_mode){
				if(nichtnull(in1))spieler.teleport(in1);
				toarena(spieler);
			}else{
				msg.schreiben(spieler, msg.bistinarena);
			}
		}else{
			if(!arena_spieler.contains(spieler.getName())){
				if(nichtnull(in1))spieler.teleport(in1);
				toarena(spieler);
			}else{
				msg.schreiben(spieler, msg.bistinarena);
			}
		}
	}
	
	/**
	 * laden.loc layout: 0 to 2 exit, 3 to 5 first entry, 6 to 8 second entry; the world is always
	 * the first loaded one, not the saved world names.
	 */
	public static void loadLocation(){
		out = plugin.getServer().getWorlds().get(0).getSpawnLocation();
		in1 = plugin.getServer().getWorlds().get(0).getSpawnLocation();
		in2 = plugin.getServer().getWorlds().get(0).getSpawnLocation();
		out.setX(laden.loc[0]);
		out.setY(laden.loc[1]);
		out.setZ(laden.loc[2]);
		
		in1.setX(laden.loc[3]);
		in1.setY(laden.loc[4]);
		in1.setZ(laden.loc[5]);
		
		in2.setX(laden.loc[6]);
		in2.setY(laden.loc[7]);
		in2.setZ(laden.loc[8]);
	}
	
	/**
	 * A point with x 0, z 0 and y below 1 counts as unset, which matches the all-zero defaults
	 * laden writes; e.g. (0, 0.5, 0) is unset, (0, 1, 0) is set.
	 */
	private static boolean nichtnull(Location loc){
		if(loc.getX() == 0 && loc.getY() < 1 && loc.getZ() == 0){
			return false;
		}else{
			return true;
		}
	}
	/**
	 * Names of players in arena mode when SQL is not used.
	 */
	static ArrayList<String> arena_spieler = new ArrayList<String>();

	/**
	 * The list is consulted even with SQL on, so either source can report arena mode.
	 */
	public static boolean arenamodusi(String spielername) {
		boolean sql_mode = false;
		if(plugin.sql_vorhanden){
			sql_mode = SQL_Commands.SQL_getMode(spielername);
		}
		if(arena_spieler.contains(spielername)||sql_mode){
			return true;
		}else{
			return false;
		}
	}

}
