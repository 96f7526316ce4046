// Stand-in for Bukkit's Location.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private final World world;
	/**
	 * Whole block coordinates only; Bukkit's Location holds doubles plus yaw and pitch.
	 */
	private final int x, y, z;

	public Location(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }

	public int getBlockX() { return x; }

	public int getBlockY() { return y; }

	public int getBlockZ() { return z; }

	public Block getBlock() { return world.getBlockAt(x, y, z); }

	@Override
	public boolean equals(Object o) { return o instanceof Location && ((Location) o).world == world && o.toString().equals(toString()); }

	@Override
	public int hashCode() { return world.hashCode() + 31 * (x + 31 * (y + 31 * z)); }

	@Override
	public String toString() { return world.getName() + " " + x + " " + y + " " + z; }
}
