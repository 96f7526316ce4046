// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
	private final List<ItemStack> stacks = new ArrayList<ItemStack>();

	// Stores copies, adding to a similar stack where there is one
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			ItemStack similar = null;
			for (ItemStack stack : stacks)
				if (stack.isSimilar(item))
					similar = stack;
			if (similar == null)
				stacks.add(item.clone());
			else
				similar.setAmount(similar.getAmount() + item.getAmount());
		}
	}

	// Stone (id 1) when empty
	public ItemStack getItemInHand() {
		stacks.removeIf(stack -> stack.getAmount() < 1);
		return stacks.isEmpty() ? new ItemStack(1, 1, (short) 0) : stacks.get(0);
	}
}
