// Stand-in for the server API (Bukkit) of the game server, which no registry here serves.
package org.bukkit.command;

/** Who types a command: a player or the console. */
public interface CommandSender {
}
