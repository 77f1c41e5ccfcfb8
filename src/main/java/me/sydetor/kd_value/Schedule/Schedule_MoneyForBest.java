/*
 * Timer task that pays money_for_best.amount from the config to the player named in the first
 * entry of laden.s_al, if that player is online, and tells them the sum.
 */
package me.sydetor.kd_value.Schedule;

import java.util.TimerTask;

import me.sydetor.kd_value.Economy.Economy;
import me.sydetor.kd_value.Economy.Vault;
import me.sydetor.kd_value.datei.Config;
import me.sydetor.kd_value.datei.laden;
import me.sydetor.kd_value.datei.msg;
import me.sydetor.kd_value.kd_value;

import org.bukkit.entity.Player;

public class Schedule_MoneyForBest extends TimerTask {

	@Override
	public void run() {

		if (Vault.foundEconomy && laden.s_al != null && !laden.s_al.isEmpty()) {
			// The second whitespace-separated token of the first entry is taken as the exact
			// player name.
			String[] alter_wert = laden.s_al.get(0).split("\\s");
			Player p = kd_value.plugin.getServer().getPlayerExact(alter_wert[1]);

			double geldMenge = Config.getConfig().getDouble("money_for_best.amount");
			if (p != null) {
				// The result of give is ignored, so the message shows the configured amount even
				// if nothing was paid.
				Economy.give(p.getName(), geldMenge);
				msg.schreiben(p, msg.geldBester + " "
						+ geldMenge);
			}
		}
	}
}
