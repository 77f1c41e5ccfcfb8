// Stand-in for the server API (Bukkit) of the game server, which no registry here serves.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** A new Location on every call; its spawn is 0 64 0. */
	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}
}
