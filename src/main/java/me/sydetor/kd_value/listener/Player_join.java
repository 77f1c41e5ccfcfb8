/*
 * On join, tells operators or kd.* holders about an outdated version when update_message is on. It
 * then makes sure the player has a points entry, adding one with normal-value to the list or the
 * table if missing. Last, it re-sorts the list or reloads it from the table so the ranking
 * includes the newcomer.
 */
package me.sydetor.kd_value.listener;

import me.sydetor.kd_value.Methoden;
import me.sydetor.kd_value.datei.Config;
import me.sydetor.kd_value.datei.laden;
import me.sydetor.kd_value.datei.msg;
import me.sydetor.kd_value.kd_value;
import me.sydetor.kd_value.sql.SQL_Commands;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Player_join implements Listener {
	private static kd_value plugin = null;

	public Player_join(kd_value eplugin) {
		plugin = eplugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		final Player p = e.getPlayer();

		if (Config.getConfig().getBoolean("update_message")) {
			if (Methoden.isVersionOutdated() && (p.isOp() || p.hasPermission("kd.*"))) {
				if (Config.getConfig().getBoolean("update_message")) {
					msg.schreiben(p, msg.outdatedVersion);
				}
			}
		}

		boolean playerinlist = false;

		if (!plugin.sql_vorhanden) {
			// Liste wird durchsucht
			for (int i = 0; i < laden.s_al.size(); i++) {
				String[] name = laden.s_al.get(i).split("\\s");
				// The last token is taken as the name, and the match compares online Player
				// objects.
				Player p1 = plugin.getServer().getPlayerExact(name[name.length - 1]);
				if (p1 == e.getPlayer()) {
					playerinlist = true;
				}
			}
		} else {
			playerinlist = SQL_Commands.SQL_PlayerinList(p.getName());
		}

		if (!playerinlist) {
			if (plugin.sql_vorhanden) {
				// No row exists here, so SQL_Update inserts one with normal-value.
				SQL_Commands.SQL_Update(p.getName(), Config.getConfig().getInt("normal-value"));
			} else {
				laden.s_al.add(Methoden.zahlenueberpruefen(Config.getConfig().getInt("normal-value")) + " "
						+ p.getName());
			}
		}

		if (plugin.sql_vorhanden) {
			SQL_Commands.SQL_GetAll();
		} else {

			Methoden.sortieren(laden.s_al);
		}
	}
}
