// Stand-in for the server API (Bukkit) of the game server, which no registry here serves.
package org.bukkit.event;

public interface Listener {
}
