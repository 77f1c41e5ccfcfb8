package me.sydetor.kd_value.datei;

import me.sydetor.kd_value.kd_value;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {
	
	private static kd_value plugin = null;
	
	public static void loadConfig(kd_value eplugin){
		plugin = eplugin;
		
		String language = "language";
		plugin.getConfig().addDefault(language, "en");
		String normal_value = "normal-value";
		plugin.getConfig().addDefault(normal_value, 1000);
		//arenamode
		String arenamode_factor = "arenamode.factor";
		plugin.getConfig().addDefault(arenamode_factor, 2);
		String death_caused_by_logout = "arenamode.death_caused_by_logout";
		plugin.getConfig().addDefault(death_caused_by_logout, "true");
		String arenamode_name_color = "arenamode.name_color";
		plugin.getConfig().addDefault(arenamode_name_color, "5");
		//update
		String update_url = "update_url";
		plugin.getConfig().addDefault(update_url, "http://dev.bukkit.org/bukkit-mods/kd_value/files/");
		
		// Defaults must be registered above first; copying fills only missing keys, so values
		// already in the file survive the save.
		plugin.getConfig().options().copyDefaults(true);
		plugin.saveConfig();
	}
	
	/**
	 * The plug-in's settings, as loadConfig left them.
	 */
	public static FileConfiguration getConfig(){
		return plugin.getConfig();
	}
}
