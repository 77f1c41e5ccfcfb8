/*
 * Sets default settings on the plug-in's configuration and saves them, keeping the plug-in in a
 * static field so getConfig reads that same configuration; loadConfig must run before getConfig,
 * since the field is null until then.
 */
package me.sydetor.kd_value.datei;

import me.sydetor.kd_value.kd_value;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {
	
	private static kd_value plugin = null;
	
	public static void loadConfig(kd_value eplugin){
		plugin = eplugin;
		
		plugin.getConfig().addDefault("language", "en");
		plugin.getConfig().addDefault("normal-value", 1000);
		//arenamode
		plugin.getConfig().addDefault("arenamode.factor", 2);
		plugin.getConfig().addDefault("arenamode.death_caused_by_logout", "true");
		plugin.getConfig().addDefault("arenamode.name_color", "5");
		//update
		plugin.getConfig().addDefault("update_url", "http://dev.bukkit.org/bukkit-mods/kd_value/files/");
		
		// Without this, saveConfig would not write the defaults to the file; keys already set keep
		// their values.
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
