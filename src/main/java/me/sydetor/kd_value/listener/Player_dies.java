/*
 * Settles a player kill: onKill requires a player killer and picks a factor, then Punkteberechnung
 * moves an Elo-style amount of points from victim to killer, may move money, messages both players
 * and stores the new values. Points live either in the shared list laden.s_al as "points name"
 * strings or in the MySQL table, chosen by plugin.sql_vorhanden, and getPunkte/setPunkte hide that
 * choice. The static plugin field is set by the constructor, so the constructor must run before
 * any static method here.
 */
package me.sydetor.kd_value.listener;

import me.sydetor.kd_value.Economy.Economy;
import me.sydetor.kd_value.Economy.Vault;
import me.sydetor.kd_value.Methoden;
import me.sydetor.kd_value.arenamodus;
import me.sydetor.kd_value.datei.Config;
import me.sydetor.kd_value.datei.laden;
import me.sydetor.kd_value.datei.msg;
import me.sydetor.kd_value.kd_value;
import me.sydetor.kd_value.sql.SQL_Commands;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Player_dies implements Listener {
	private static kd_value plugin = null;

	public Player_dies(kd_value plugin) {
		Player_dies.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onKill(PlayerDeathEvent e) {
		Player opfer = e.getEntity();
		Player killer = e.getEntity().getKiller();

		// getKiller() gives null when no player caused the death, and instanceof is false for
		// null, so such deaths change nothing.
		if (!(killer instanceof Player)) {
			return;
		}

		int faktor = 1;
		boolean sql = false;
		if (SQL_Commands.SQL_getMode(opfer.getName()) && SQL_Commands.SQL_getMode(killer.getName())) {
			sql = true;
		}

		// && binds tighter than ||, so the factor applies when both players are in arenamodus or
		// both have arenamode set in the table.
		if (arenamodus.arenamodusi(opfer.getName())
				&& arenamodus.arenamodusi(killer.getName()) || sql) {
			faktor = Config.getConfig().getInt("arenamode.factor");
		}
		Punkteberechnung(opfer, killer, faktor);
	}

	public static void Punkteberechnung(Player opfer, Player killer, int faktor) {
		int punkte_opfer = getPunkte(opfer);
		int punkte_killer = getPunkte(killer);

		// The difference is divided as ints before pow, so gaps under 150 give potenz 1 and 8
		// times faktor. Example: victim 1200 and killer 1000 give 10^1, then 16*10/11 ≈ 14.5,
		// rounded up to 15.
		double potenz = Math.pow(10, (punkte_opfer - punkte_killer) / 150);
		// Erwartungswert des Killers
		double differenz = -(1 / (1 + potenz) - 1) * 16 * faktor;
		// Rounding up means a positive faktor always gives the killer at least 1 point. The victim
		// loses exactly what the killer gains.
		differenz = Math.ceil(differenz);

		int differenz_int = (int) differenz;

		punkte_killer = punkte_killer + differenz_int;
		punkte_opfer = punkte_opfer - differenz_int;

		// Geld vom Konto des Opfers auf das Konto des Killers uebertragen
		if (Config.getConfig().getBoolean("death_money.enable") && Vault.foundEconomy) {
			double geld = Config.getConfig().getDouble("death_price.base")
					+ Config.getConfig().getDouble("death_price.const") * differenz_int;
			// The killer receives whatever Economy.give returns for the victim's withdrawal.
			double opferGeld = Economy.give(opfer.getName(), -geld);
			Economy.give(killer.getName(), opferGeld);

			int int_geld = (int) opferGeld;
			msg.schreiben(killer, msg.killnachricht + differenz_int + " | " + msg.killernachrichtGeld + int_geld + " | "
					+ msg.neuerstand + punkte_killer);
			msg.schreiben(opfer, msg.opfernachricht + differenz_int + " | " + msg.opfernachrichtGeld + int_geld + " | "
					+ msg.neuerstand + punkte_opfer);
		} else {
			msg.schreiben(killer,
					msg.killnachricht + differenz_int + " | " + msg.neuerstand + punkte_killer);
			msg.schreiben(opfer,
					msg.opfernachricht + differenz_int + " | " + msg.neuerstand + punkte_opfer);
		}

		// Neuer Wert wird gespeichert
		setPunkte(killer, punkte_killer);
		setPunkte(opfer, punkte_opfer);

		// neu sortieren
		if (!plugin.sql_vorhanden) {
			Methoden.sortieren(laden.s_al);
		} else {
			SQL_Commands.SQL_GetAll();
		}
	}

	// Die Punkte von einem Spieler auslesen
	public static int getPunkte(Player spieler) {
		if (plugin.sql_vorhanden) {
			return SQL_Commands.SQL_GetPoints(spieler.getName());
		} else {
			// Liste wird durchsucht
			for(int i = 0; i < laden.s_al.size(); i++) {
				// Index 0 holds the points and index 1 the name; the name is resolved to an online
				// player and compared as an object.
				String[] alter_wert = laden.s_al.get(i).split("\\s");
				Player p = plugin.getServer().getPlayerExact(alter_wert[1]);
				if (p == spieler) {
					return Integer.parseInt(alter_wert[0]);
				}
			}
		}
		return Config.getConfig().getInt("normal-value");

	}

	// Einen neuen Wert zu einer Person speichern
	public static void setPunkte(Player spieler, int wert) {
		if (!plugin.sql_vorhanden) {
			for(int i = 0; i < laden.s_al.size(); i++) {
				String[] alte_daten = laden.s_al.get(i).split("\\s");
				Player p1 = plugin.getServer().getPlayerExact(alte_daten[1]);
				if (p1 == spieler) {
					// i-- keeps the loop from skipping the entry that slides into the removed
					// index; every match is removed, so only the appended entry remains.
					laden.s_al.remove(i--);
				}
			}
			String wert_s = Methoden.zahlenueberpruefen(wert);
			laden.s_al.add(wert_s + " " + spieler.getName());
		} else {
			SQL_Commands.SQL_Update(spieler.getName(), wert);
		}
	}
}
