// Stand-in for the statistics client (Metrics) that plug-ins of that time copied in; its server
// is gone and no registry serves it. It sends nothing.
package me.sydetor.kd_value;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {
	}

	public void start() {
	}
}
