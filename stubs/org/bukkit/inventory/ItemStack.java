// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private int typeId, amount;
	private short damage;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(int typeId, int amount, short damage) {
		this.typeId = typeId;
		this.amount = amount;
		this.damage = damage;
	}

	public int getTypeId() { return typeId; }

	public void setTypeId(int typeId) { this.typeId = typeId; }

	public int getAmount() { return amount; }

	public void setAmount(int amount) { this.amount = amount; }

	public void setDurability(short damage) { this.damage = damage; }

	public ItemMeta getItemMeta() { return meta.clone(); }

	public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }

	/**
	 * A null argument throws here; Bukkit returns false.
	 */
	public boolean isSimilar(ItemStack other) { return typeId == other.typeId && damage == other.damage && meta.equals(other.meta); }

	@Override
	public boolean equals(Object o) { return o instanceof ItemStack && isSimilar((ItemStack) o) && amount == ((ItemStack) o).amount; }

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(typeId, amount, damage);
		copy.meta = meta;
		return copy;
	}

	@Override
	public String toString() { return amount + " x " + typeId + ":" + damage + " " + meta; }
}
