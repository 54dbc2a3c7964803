// Stand-in for TerraFirmaCraft's ServerConfig, written for building and running this mod here.
package net.dries007.tfc.config;
import java.util.*;
import java.util.function.Supplier;
public class ServerConfig {
	private final Map<String, Integer> values = new LinkedHashMap<>();
	public final Supplier<Integer> maxIntoxicationTicks, moldIngotCapacity, moldFireIngotCapacity;
	ServerConfig() {
		maxIntoxicationTicks = define("maxIntoxicationTicks", 36000);
		moldIngotCapacity = define("moldIngotCapacity", 100);
		moldFireIngotCapacity = define("moldIngotCapacity", 100); // TFC reuses the key: both entries share one value
	}
	private Supplier<Integer> define(String key, int fallback) { values.putIfAbsent(key, fallback); return () -> values.get(key); }
	public Set<String> keys() { return values.keySet(); } // stand-in plumbing: the keys of tfc-server.toml
}
