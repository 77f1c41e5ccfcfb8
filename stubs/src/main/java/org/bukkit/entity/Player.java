// Stand-in for the server API (Bukkit) of the game server, which no registry here serves.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private String listName, displayName;
	private Location location;
	private Player killer;

	public Player(Server server, String name) {
		this.server = server;
		this.name = name;
		this.listName = name;
		this.displayName = name;
		this.location = server.getWorlds().get(0).getSpawnLocation();
	}

	public String getName() {
		return name;
	}

	public String getPlayerListName() {
		return listName;
	}

	public void setPlayerListName(String listName) {
		this.listName = listName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/** A copy: changing it does not move the player. */
	public Location getLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
	}

	public void teleport(Location ziel) {
		location = new Location(ziel.getWorld(), ziel.getX(), ziel.getY(), ziel.getZ());
	}

	public void sendMessage(String text) {
		System.out.println("[" + name + "] " + text);
	}

	public boolean isOp() {
		return server.ops.contains(name.toLowerCase());
	}

	public boolean hasPermission(String permission) {
		return isOp();
	}

	public boolean isOnline() {
		return server.getPlayerExact(name) == this;
	}

	/** The last player who hit this one, or null. */
	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	/** Health 0 kills the player. */
	public void setHealth(double health) {
		if (health <= 0)
			server.getPluginManager().callEvent(new PlayerDeathEvent(this));
	}
}
