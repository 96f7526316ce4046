// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ItemMeta {
	private String displayName;
	private List<String> lore;

	public void setDisplayName(String displayName) { this.displayName = displayName; }

	public boolean hasLore() { return lore != null; }

	public List<String> getLore() { return lore; }

	/**
	 * Null throws here, where Bukkit's setLore clears the lore.
	 */
	public void setLore(List<String> lore) { this.lore = new ArrayList<String>(lore); }

	@Override
	public boolean equals(Object o) { return o instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) o).displayName) && Objects.equals(lore, ((ItemMeta) o).lore); }

	@Override
	public ItemMeta clone() {
		ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		copy.lore = lore;
		return copy;
	}

	@Override
	public String toString() { return displayName + " " + lore; }
}
