// Stand-in for the WorldGuard plug-in, its regions kept in memory only.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
	private final Map<World, RegionManager> regionManagers = new HashMap<World, RegionManager>();

	public RegionManager getRegionManager(World world) { return regionManagers.computeIfAbsent(world, w -> new RegionManager()); }
}
