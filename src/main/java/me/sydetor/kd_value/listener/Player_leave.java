package me.sydetor.kd_value.listener;

import me.sydetor.kd_value.arenamodus;
import me.sydetor.kd_value.datei.Config;
import me.sydetor.kd_value.kd_value;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Player_leave implements Listener {
	/**
	 * Static and set by the constructor, like the other listeners.
	 */
	private static kd_value plugin = null;

	public Player_leave(kd_value eplugin) {
		plugin = eplugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();

		// Leaving in arena mode counts as a death, so Player_dies gives the points to the last
		// attacker. The default of death_caused_by_logout is the string "true", so it is read
		// as text.
		if (arenamodus.arenamodusi(p.getName())
				&& Boolean.parseBoolean(Config.getConfig().getString("arenamode.death_caused_by_logout"))) {
			p.setHealth(0);
		}
	}
}
