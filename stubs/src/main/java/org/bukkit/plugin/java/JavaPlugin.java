// Stand-in for the server API (Bukkit) of the game server, which no registry here serves.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private Server server;
	private String name;
	private FileConfiguration config;

	/** The host's part: called once the server has created the plug-in. */
	public void init(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public Server getServer() {
		return server;
	}

	/** The settings of plugins/NAME/config.yml, read on the first call. */
	public FileConfiguration getConfig() {
		if (config == null)
			config = new FileConfiguration(new File("plugins/" + name + "/config.yml"));
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}
}
