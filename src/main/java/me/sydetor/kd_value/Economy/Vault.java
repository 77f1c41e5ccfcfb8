package me.sydetor.kd_value.Economy;

import me.sydetor.kd_value.kd_value;

import org.bukkit.plugin.RegisteredServiceProvider;

public class Vault {
	/**
	 * The economy registered with the server, used by Economy.give. Only valid when foundEconomy
	 * is true.
	 */
	public static net.milkbowl.vault.economy.Economy economy = null;
	public static boolean foundEconomy = false;

	/**
	 * Takes the Economy registered with the server's services manager. kd_value.plugin must be set.
	 */
	public static void initEconomy() {
		RegisteredServiceProvider<net.milkbowl.vault.economy.Economy> economyProvider = kd_value.plugin.getServer()
				.getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
		if (economyProvider != null) {
			economy = economyProvider.getProvider();
		}
		foundEconomy = (economy != null);
	}
}
