/*
 * Holds one configured protection-block type and its display ItemStack, and keeps every instance
 * in a static map keyed by ID. The setters for block id, data, name and lore change that shared
 * stack in place. Utils compares held items against it with equals(), so the stack must end up
 * exactly as configured. Main sets these values once, in order, while reading config.yml.
 */
package dev.random.protectionblocks;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class ProtectionBlockItem {
	/**
	 * Filled by the constructor; a second item with the same ID replaces the first.
	 */
	private static Map<String, ProtectionBlockItem> protectionBlockItems = new HashMap<String, ProtectionBlockItem>(); //Stores a map of all registered protection blocks
	private int protectRadius;
	private String ID, name, enterMsg, exitMsg;
	private String[] lore;
	private int blockID, blockData;
	/**
	 * Amount 1 matches the single-item comparison in Utils, which sets held stacks to 1 before
	 * comparing.
	 */
	private ItemStack is = new ItemStack(0, 1, (short) 0);//Placeholder item until the block id is set
	public ProtectionBlockItem(String ID) {
		setID(ID);
		protectionBlockItems.put(ID, this);
	}
	
	public String getID() {
		return ID;
	}
	private void setID(String Id) {
		this.ID = Id;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
		// Writes the coloured name into the stack's meta.
		Utils.setDisplayName(is, name);
	}
	
	public static Map<String, ProtectionBlockItem> getProtectionBlockItems() {
		return protectionBlockItems;
	}

	public static void setProtectionBlockItems(Map<String, ProtectionBlockItem> protectionBlockItems) {
		ProtectionBlockItem.protectionBlockItems = protectionBlockItems;
	}
	
	public int getProtectRadius() {
		return protectRadius;
	}

	public void setProtectRadius(int protectRadius) {
		this.protectRadius = protectRadius;
	}

	public String getEnterMsg() {
		return enterMsg;
	}

	public void setEnterMsg(String enterMsg) {
		this.enterMsg = enterMsg;
	}

	public String getExitMsg() {
		return exitMsg;
	}

	public void setExitMsg(String exitMsg) {
		this.exitMsg = exitMsg;
	}
	
	public ItemStack getIs() {
		return is;
	}

	public void setIs(ItemStack is) {
		this.is = is;
	}

	public String[] getLore() {
		return lore;
	}

	public void setLore(String[] lore) {
		this.lore = lore;
		// Appends to any lore already on the stack, so each call adds more lines. This overload
		// does not translate colour codes.
		Utils.addLore(is, lore);
	}

	public int getBlockData() {
		return blockData;
	}

	public void setBlockData(int blockData) {
		this.blockData = blockData;
		// Stored as the stack's durability, cast to short; for example 14 becomes durability 14.
		is.setDurability((short) blockData);
	}

	public int getBlockID() {
		return blockID;
	}

	public void setBlockID(int blockID) {
		this.blockID = blockID;
		is.setTypeId(blockID);
	}
}
