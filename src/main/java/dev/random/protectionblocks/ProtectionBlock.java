package dev.random.protectionblocks;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class ProtectionBlock {

	/**
	 * Keyed by Location, so lookups only match a Location with the same world, coordinates, yaw
	 * and pitch, as Block.getLocation gives.
	 */
	private static Map<Location, ProtectionBlock> protectionBlocks = new HashMap<Location, ProtectionBlock>();
	
	private Location location; //Stores the location of the protection block
	private ProtectionBlockItem pBItem;
	private List<String> flags = new ArrayList<String>();
	private String regionName, owner;
	
	/**
	 * save is true for blocks restored from saves.yml; the caller must then set the region name.
	 * owner must be a UUID string, or UUID.fromString throws.
	 */
	public ProtectionBlock(Location loc, ProtectionBlockItem item, boolean save, String owner) {
		//Set the location and item variables
		setLocation(loc);
		setpBItem(item);
		setOwner(owner);
		//If it is not a save from config or file then generate a region name
		if (!save) {
			// For example, item "small" in world "world" at 10, 64, -5 gives
			// "protection-small-world_10_64_-5".
			setRegionName("protection-" + item.getID() + "-" + loc.getWorld().getName() + "_" + loc.getBlockX() + "_" + loc.getBlockY() + "_" + loc.getBlockZ());
			
			//Makes the worldguard region
			Main.worldGuard.getRegionManager(loc.getWorld()).addRegion(new ProtectedCuboidRegion(getRegionName(), new BlockVector(loc.getBlockX()+item.getProtectRadius(), 0, loc.getBlockZ()+item.getProtectRadius()), new BlockVector(loc.getBlockX()-item.getProtectRadius(), 255, loc.getBlockZ()-item.getProtectRadius())));
			// The region just added covers y 0 to 255 and the radius on x and z. For example,
			// radius 5 at x 10 spans x 5 to 15, which is 11 blocks.
			ProtectedRegion rg = Main.worldGuard.getRegionManager(loc.getWorld()).getRegion(getRegionName());
			
			//Sets the region options
			rg.setFlag(DefaultFlag.GREET_MESSAGE, Utils.colour(pBItem.getEnterMsg().replaceAll("%owner%", Bukkit.getOfflinePlayer(UUID.fromString(owner)).getName())));
			rg.setFlag(DefaultFlag.FAREWELL_MESSAGE, Utils.colour(pBItem.getExitMsg().replaceAll("%owner%", Bukkit.getOfflinePlayer(UUID.fromString(owner)).getName())));
			
			//Add protection block owner
			rg.getOwners().addPlayer(UUID.fromString(getOwner()));
			//Set the flags for the region
			for (String flag : flags)
				rg.setFlag(new StateFlag(flag.toUpperCase(), true), StateFlag.State.DENY);
		}
		//Add block to map
		protectionBlocks.put(loc, this);
	}
	
	/**
	 * Removes both the WorldGuard region and the registry entry, so the block is no longer saved.
	 */
	public void remove() {
		//Removes the region and the block from the map so it is no longer saved
		Main.worldGuard.getRegionManager(getLocation().getWorld()).removeRegion(getRegionName());
		getProtectionBlocks().remove(getLocation());
	}
	
	public static Map<Location, ProtectionBlock> getProtectionBlocks() {
		return protectionBlocks;
	}

	public static void setProtectionBlocks(HashMap<Location, ProtectionBlock> protectionBlocks) {
		ProtectionBlock.protectionBlocks = protectionBlocks;
	}

	public Location getLocation() {
		return location;
	}
	public void setLocation(Location location) {
		this.location = location;
	}

	public ProtectionBlockItem getpBItem() {
		return pBItem;
	}

	public void setpBItem(ProtectionBlockItem pBItem) {
		this.pBItem = pBItem;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}
}
