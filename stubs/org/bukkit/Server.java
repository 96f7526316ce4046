// Stand-in for a Minecraft server: loads plugin.yml's plug-in and runs the README's console lines.
package org.bukkit;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final World world = new World("world");
	final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<?, ?> commands;
	private final PluginManager pluginManager = new PluginManager();
	private final WorldGuardPlugin worldGuard = new WorldGuardPlugin();
	private final JavaPlugin plugin;

	public Server() throws ReflectiveOperationException {
		Bukkit.server = this;
		worldGuard.init("WorldGuard");
		pluginManager.enablePlugin(worldGuard);
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init((String) description.get("name"));
		commands = (Map<?, ?>) description.get("commands");
		pluginManager.enablePlugin(plugin);
	}

	public PluginManager getPluginManager() { return pluginManager; }

	/**
	 * Only the plug-in's onDisable runs; a Bukkit shutdown disables every plug-in.
	 */
	public void stop() { plugin.onDisable(); }

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			server.handle(line.trim().split("\\s+"));
		server.stop();
	}

	// A console line of the README, in words
	public void handle(String... words) {
		Player player = players.get(words[0]);
		if (words[0].equals("join")) {
			List<String> options = Arrays.asList(words);
			players.put(words[1], new Player(words[1], options.contains("op"), options.contains("creative") ? GameMode.CREATIVE : GameMode.SURVIVAL));
		} else if (words[0].equals("explode")) {
			EntityExplodeEvent event = new EntityExplodeEvent(blocks(words, 1));
			if (call(event))
				for (Block block : event.blockList()) {
					block.setType(Material.AIR);
					System.out.println("destroyed " + block.getLocation());
				}
		} else if (words[0].equals("push")) {
			call(new BlockPistonExtendEvent(blocks(words, 1)));
		} else if (words[0].equals("pull")) {
			call(new BlockPistonRetractEvent(blocks(words, 1).get(0).getLocation(), true));
		} else if (words[0].equals("regions")) {
			for (Object region : worldGuard.getRegionManager(world).getRegions().values())
				System.out.println(region);
		} else if (words[1].startsWith("/")) {
			CommandSender sender = words[0].equals("console") ? new CommandSender("console", true) : player;
			// Labels are matched only against plugin.yml's command names, not aliases, and
			// onCommand's false result is ignored, where Bukkit would send the usage message.
			if (!commands.containsKey(words[1].substring(1).toLowerCase()))
				sender.sendMessage("Unknown command");
			else
				plugin.onCommand(sender, new Command(), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		} else if (words[1].equals("place")) {
			Block block = blocks(words, 2).get(0);
			ItemStack hand = player.getItemInHand();
			if (call(new BlockPlaceEvent(block, player))) {
				block.setTypeId(hand.getTypeId());
				// The stack shrinks even in creative mode, where Bukkit would leave it whole.
				hand.setAmount(hand.getAmount() - 1);
			}
		} else if (words[1].equals("break") && call(new BlockBreakEvent(blocks(words, 2).get(0), player))) {
			blocks(words, 2).get(0).setType(Material.AIR);
		}
	}

	private List<Block> blocks(String[] words, int from) {
		List<Block> blocks = new ArrayList<Block>();
		for (int i = from; i + 2 < words.length; i += 3)
			blocks.add(world.getBlockAt(Integer.parseInt(words[i]), Integer.parseInt(words[i + 1]), Integer.parseInt(words[i + 2])));
		return blocks;
	}

	private boolean call(Event event) {
		pluginManager.callEvent(event);
		if (event.isCancelled())
			System.out.println("cancelled");
		return !event.isCancelled();
	}
}
