// Stand-in for WorldGuard's RegionManager.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.LinkedHashMap;
import java.util.Map;

public class RegionManager {
	private final Map<String, ProtectedRegion> regions = new LinkedHashMap<String, ProtectedRegion>();

	public void addRegion(ProtectedRegion region) { regions.put(region.getId(), region); }

	/**
	 * Exact-case lookup here; WorldGuard matches region ids ignoring case.
	 */
	public ProtectedRegion getRegion(String id) { return regions.get(id); }

	public void removeRegion(String id) { regions.remove(id); }

	public Map<String, ProtectedRegion> getRegions() { return regions; }
}
