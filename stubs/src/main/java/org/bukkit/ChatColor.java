// Stand-in for the server API (Bukkit) of the game server, which no registry here serves.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), WHITE('f'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
