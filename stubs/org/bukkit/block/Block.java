// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final Location location;
	private int typeId;

	public Block(Location location) { this.location = location; }

	public Location getLocation() { return location; }

	public World getWorld() { return location.getWorld(); }

	public int getTypeId() { return typeId; }

	public void setTypeId(int typeId) { this.typeId = typeId; }

	public void setType(Material type) { typeId = type.ordinal(); }
}
