// Stand-in for the server API (Bukkit) of the game server, which no registry here serves:
// settings over dotted paths in a YAML file, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File datei;
	private Map<String, Object> werte = new LinkedHashMap<String, Object>();
	private final Map<String, Object> vorgaben = new LinkedHashMap<String, Object>();
	private final Optionen optionen = new Optionen();

	public class Optionen {
		boolean kopieren = false;

		public void copyDefaults(boolean kopieren) {
			this.kopieren = kopieren;
		}
	}

	@SuppressWarnings("unchecked")
	public FileConfiguration(File datei) {
		this.datei = datei;
		if (datei.exists())
			try (Reader r = new FileReader(datei)) {
				Object geladen = new Yaml().load(r);
				if (geladen instanceof Map)
					werte = (Map<String, Object>) geladen;
			} catch (IOException e) {
				// A read error is only printed and the settings stay empty, unlike Bukkit's
				// load(File), which throws IOException or InvalidConfigurationException.
				e.printStackTrace();
			}
	}

	public Optionen options() {
		return optionen;
	}

	public void addDefault(String pfad, Object wert) {
		vorgaben.put(pfad, wert);
	}

	/** The value at the dotted path, else its default, else null. */
	@SuppressWarnings("unchecked")
	private Object get(String pfad) {
		Object o = werte;
		for (String teil : pfad.split("\\.")) {
			if (!(o instanceof Map))
				return vorgaben.get(pfad);
			o = ((Map<String, Object>) o).get(teil);
		}
		return o == null ? vorgaben.get(pfad) : o;
	}

	public String getString(String pfad) {
		Object o = get(pfad);
		return o == null ? null : o.toString();
	}

	public int getInt(String pfad) {
		Object o = get(pfad);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	public double getDouble(String pfad) {
		Object o = get(pfad);
		return o instanceof Number ? ((Number) o).doubleValue() : 0;
	}

	public boolean getBoolean(String pfad) {
		Object o = get(pfad);
		return o instanceof Boolean ? (Boolean) o : false;
	}

	/** Writes the file; with copyDefaults, the defaults missing in it are added first. */
	@SuppressWarnings("unchecked")
	public void save() {
		if (optionen.kopieren)
			vorgaben: for (Map.Entry<String, Object> v : vorgaben.entrySet()) {
				Map<String, Object> m = werte;
				String[] teile = v.getKey().split("\\.");
				for (int i = 0; i < teile.length - 1; i++) {
					if (!m.containsKey(teile[i]))
						m.put(teile[i], new LinkedHashMap<String, Object>());
					if (!(m.get(teile[i]) instanceof Map))
						continue vorgaben;
					m = (Map<String, Object>) m.get(teile[i]);
				}
				m.putIfAbsent(teile[teile.length - 1], v.getValue());
			}
		DumperOptions d = new DumperOptions();
		d.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		datei.getParentFile().mkdirs();
		try (Writer w = new FileWriter(datei)) {
			new Yaml(d).dump(werte, w);
		} catch (IOException e) {
			// A failed write is only printed and save() returns normally, unlike Bukkit's
			// FileConfiguration.save(File), which throws IOException.
			e.printStackTrace();
		}
	}
}
