/*
 * Static helpers for colour codes, item meta and registry lookups. The item lookups match a held
 * stack against every registered ProtectionBlockItem stack. The block lookups check
 * ProtectionBlock's location-keyed map.
 */
package dev.random.protectionblocks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils {
	
	public static String colour(String s) {
		// Turns &-prefixed codes into Bukkit colour codes, so "&aHi" becomes green "Hi".
		return ChatColor.translateAlternateColorCodes('&', s);
	}
	
	public static void setDisplayName(ItemStack is, String name) {
		// The meta is a separate object that only takes effect once it is written back with
		// setItemMeta.
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(colour(name));
		is.setItemMeta(im);
	}
	//Method used to add lore to the item
	public static void addLore(ItemStack is, String... lore) {
		ItemMeta im = is.getItemMeta();
		List<String> itemLore = new ArrayList<String>();
		if (im.hasLore()) {
			itemLore.addAll(im.getLore());
		}
		itemLore.addAll(Arrays.asList(lore));
		im.setLore(itemLore);
		is.setItemMeta(im);
	}
	//Method used to add coloured lore to the item
	public static void addLore(ItemStack is, List<String> lore) {
		ItemMeta im = is.getItemMeta();
		List<String> itemLore = new ArrayList<String>();
		List<String> colour = new ArrayList<String>();
		for (String s : lore) {
			colour.add(ChatColor.translateAlternateColorCodes('&', s));
		}
		if (im.hasLore()) {
			itemLore.addAll(im.getLore());
		}
		itemLore.addAll(colour);
		im.setLore(itemLore);
		is.setItemMeta(im);
	}
	public static boolean isProtectionBlockItem(ItemStack is) {
		is = is.clone();
		is.setAmount(1); //Sets the amount to one so that stacks of items will work
		
		for (ProtectionBlockItem item : ProtectionBlockItem.getProtectionBlockItems().values()) {
			if (is.equals(item.getIs())) {
				return true;
			}
		}
		return false;
	}
	public static ProtectionBlockItem getProtectionBlockItem(String name) {
		if (ProtectionBlockItem.getProtectionBlockItems().containsKey(name)) {
			return ProtectionBlockItem.getProtectionBlockItems().get(name);
		}
		return null;
	}
	public static ProtectionBlockItem getProtectionBlockItem(ItemStack is) {
		is = is.clone();
		is.setAmount(1); //Sets the amount to one so that stacks of items will work
		
		// Linear scan over all registered items; the first equal stack in map iteration order is
		// returned, or null when none matches.
		for (ProtectionBlockItem item : ProtectionBlockItem.getProtectionBlockItems().values()) {
			if (is.equals(item.getIs())) {
				return item;
			}
		}
		return null;
	}
	
	public static boolean isProtectionBlock(Block b) {
		// Relies on Location equality, so world and exact coordinates must match a stored key.
		if (ProtectionBlock.getProtectionBlocks().containsKey(b.getLocation()))
			return true;
		return false;
	}
	public static ProtectionBlock getProtectionBlock (Block b) {
		// Returns null for a block that is not registered.
		if (isProtectionBlock(b)) {
			return ProtectionBlock.getProtectionBlocks().get(b.getLocation());
		}
		return null;
	}
}
