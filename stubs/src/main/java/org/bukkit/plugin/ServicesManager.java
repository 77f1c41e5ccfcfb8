// Stand-in for the server API (Bukkit) of the game server, which no registry here serves.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
	private final Map<Class<?>, Object> dienste = new HashMap<Class<?>, Object>();

	public <T> void register(Class<T> art, T provider) {
		dienste.put(art, provider);
	}

	/** The registration of that service, or null when none is registered. */
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> art) {
		Object provider = dienste.get(art);
		return provider == null ? null : new RegisteredServiceProvider<T>(art.cast(provider));
	}
}
