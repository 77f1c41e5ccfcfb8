// Stand-in for the server API (Bukkit) of the game server, which no registry here serves:
// the online players, the one world "world", the plug-in and services managers.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server {
	private final Map<String, Player> online = new LinkedHashMap<String, Player>();
	private final List<World> worlds = new ArrayList<World>();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	/** Names (lower case) of the operators; an operator has every permission. */
	public final Set<String> ops = new HashSet<String>();

	public Server() {
		worlds.add(new World("world"));
	}

	/** The online player of that name, ignoring case, or null. */
	public Player getPlayerExact(String name) {
		return online.get(name.toLowerCase());
	}

	/** The closest match: the player of that name, else the one with the shortest name that starts with it. */
	public Player getPlayer(String name) {
		Player gefunden = null;
		for (Player p : online.values())
			if (gefunden == null || p.getName().length() < gefunden.getName().length())
				if (p.getName().toLowerCase().startsWith(name.toLowerCase()))
					gefunden = p;
		return gefunden;
	}

	public Player[] getOnlinePlayers() {
		return online.values().toArray(new Player[0]);
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	/** The host's part: a player comes online, or goes off. */
	public void setOnline(Player player, boolean an) {
		if (an)
			online.put(player.getName().toLowerCase(), player);
		else
			online.remove(player.getName().toLowerCase());
	}
}
