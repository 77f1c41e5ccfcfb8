// Stand-in for Vault's economy interface, which no registry here serves: the members the
// plug-in calls, all by player name.
package net.milkbowl.vault.economy;

public interface Economy {
	boolean isEnabled();

	boolean hasAccount(String name);

	boolean createPlayerAccount(String name);

	void depositPlayer(String name, double amount);

	boolean has(String name, double amount);

	void withdrawPlayer(String name, double amount);

	double getBalance(String name);
}
