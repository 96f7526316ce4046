/*
 * Bukkit listener that connects world events to the protection-block registry. Placing a
 * recognised item creates a ProtectionBlock, and breaking one removes it along with its region.
 * Explosions and pistons are kept from destroying or moving registered blocks. Every check goes
 * through Utils, which looks blocks up by exact location in ProtectionBlock's static map.
 */
package dev.random.protectionblocks;

import java.util.ArrayList;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;

public class Events implements Listener {
	/**
	 * Only uncancelled placements by players holding the place or wildcard permission count, and
	 * the held stack must match a registered item.
	 */
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		if (!e.isCancelled()) {
			if (e.getPlayer().hasPermission("protectionblocks.place") || e.getPlayer().hasPermission("protectionblocks.*")) {
				ProtectionBlockItem item = Utils.getProtectionBlockItem(e.getPlayer().getItemInHand());
				if (item != null) {
					new ProtectionBlock(e.getBlock().getLocation(), item, false, e.getPlayer().getUniqueId().toString());
					e.getPlayer().sendMessage(Utils.colour(Main.instance.getConfig().getString("messages.protection-block-placed")));
				}
			}	
		}
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if (!e.isCancelled()) {
			if (Utils.isProtectionBlock(e.getBlock())) {
				if (e.getPlayer().getGameMode() != GameMode.CREATIVE) {
					// Outside creative mode the break is cancelled and replaced by a manual drop
					// of the item's stack plus clearing to air. The player gets the configured
					// protection item back, not the block's normal drop; in creative nothing
					// drops.
					e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), Utils.getProtectionBlock(e.getBlock()).getpBItem().getIs());
					e.getBlock().setType(Material.AIR);
					e.setCancelled(true);
				}
				// The map is keyed by location, so the lookup still succeeds after the block was
				// set to air.
				Utils.getProtectionBlock(e.getBlock()).remove();
				e.getPlayer().sendMessage(Utils.colour(Main.instance.getConfig().getString("messages.protection-block-removed")));
			}
		}
	}
	
	@EventHandler
	public void onExplode(EntityExplodeEvent e) {
		// Iterates over a copy because entries are removed from the live block list inside the
		// loop.
		for (Block b : new ArrayList<Block>(e.blockList())) {
			if (Utils.isProtectionBlock(b)) {
				e.blockList().remove(b);
			}
		}
	}
	
	/**
	 * One registered block anywhere among the pushed blocks cancels the whole extension.
	 */
	@EventHandler
	public void onPistonExtend(BlockPistonExtendEvent e) {
		for (Block b : e.getBlocks()) {
			if (Utils.isProtectionBlock(b)) {
				e.setCancelled(true);
			}
		}
	}
	/**
	 * Only sticky pistons pull a block, so only they check the block at the retract location.
	 */
	@EventHandler
	public void onPistonRetract(BlockPistonRetractEvent e) {
		if (e.isSticky()) {
			if (Utils.isProtectionBlock(e.getRetractLocation().getBlock())) {
				e.setCancelled(true);
			}
		}
	}
}
