// Stand-in for WorldGuard's ProtectedRegion.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.flags.Flag;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProtectedRegion {
	private final String id;
	private final BlockVector min, max;
	private final DefaultDomain owners = new DefaultDomain();
	private final Map<String, Object> flags = new LinkedHashMap<String, Object>();

	protected ProtectedRegion(String id, BlockVector min, BlockVector max) {
		this.id = id;
		this.min = min;
		this.max = max;
	}

	public String getId() { return id; }

	public DefaultDomain getOwners() { return owners; }

	/**
	 * Null is stored as a value here; WorldGuard's setFlag removes the flag.
	 */
	public <V> void setFlag(Flag<V> flag, V value) { flags.put(flag.getName(), value); }

	@Override
	public String toString() { return id + " " + min + " " + max + " owners " + owners + " flags " + flags; }
}
