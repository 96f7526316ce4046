// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final PlayerInventory inventory = new PlayerInventory();
	private final GameMode gameMode;

	public Player(String name, boolean op, GameMode gameMode) {
		super(name, op);
		this.gameMode = gameMode;
	}

	public PlayerInventory getInventory() { return inventory; }

	public ItemStack getItemInHand() { return inventory.getItemInHand(); }

	/**
	 * Offline-mode id from the name; online servers use account ids.
	 */
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes()); }

	public GameMode getGameMode() { return gameMode; }
}
