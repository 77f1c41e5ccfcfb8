/*
 * Moves money to or from an online player's Vault account: positive amounts are deposited,
 * negative amounts are withdrawn but capped at the balance, and the sum actually moved is
 * returned, or -1 when the economy is disabled.
 */
package me.sydetor.kd_value.Economy;

import me.sydetor.kd_value.kd_value;

import org.bukkit.entity.Player;

public class Economy {

	public static double give(String name, double amount) {
		if (!Vault.economy.isEnabled()) return -1;
		
		Player player = kd_value.plugin.getServer().getPlayer(name);
		// An offline player gets no transaction, and the unchanged amount is returned.
		if(player != null) {
		if (!Vault.economy.hasAccount(name)) Vault.economy.createPlayerAccount(name);

		if (amount > 0) 
					Vault.economy.depositPlayer(name, amount);
		else 
			if (Vault.economy.has(name, -amount)) {
					Vault.economy.withdrawPlayer(name, -amount);
					return -amount;
			}
			else { 
				// Balance too small: everything is taken and the balance is returned, e.g. -50 on
				// a balance of 20 returns 20.
				amount = Vault.economy.getBalance(name);
						Vault.economy.withdrawPlayer(name, amount);
			}
		}
		return amount;
	}
}
