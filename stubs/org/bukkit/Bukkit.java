// Stand-in for Bukkit's static access to the server.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }

	public static Player getPlayerExact(String name) { return server.players.get(name); }

	public static World getWorld(String name) { return server.world.getName().equals(name) ? server.world : null; }

	/**
	 * Null unless joined; Bukkit always returns an OfflinePlayer.
	 */
	public static Player getOfflinePlayer(UUID id) {
		for (Player player : server.players.values())
			if (player.getUniqueId().equals(id))
				return player;
		return null;
	}
}
