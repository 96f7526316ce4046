/*
 * Plugin entry point that builds the item registry from config.yml, restores placed blocks from
 * saves.yml, handles the give and list commands, and writes every block back on disable. onEnable
 * must register all ProtectionBlockItems before loadSaves runs, because each saved block finds its
 * item by ID. The WorldGuard handle is kept in a static field that ProtectionBlock uses when it
 * creates or removes regions. The saves file and its YAML view are loaded once, when the class is
 * initialised, and save rewrites that same object.
 */
package dev.random.protectionblocks;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	// Stores the worldguard instance
	public static WorldGuardPlugin worldGuard;
	/**
	 * Resolved against the server's working directory, not the plugin's data folder.
	 */
	public static File file = new File("plugins/ProtectionBlocks", "saves.yml");
	public static FileConfiguration saves = YamlConfiguration.loadConfiguration(file);
	
	public static Main instance;
	// Loads the WorldGuard instance
	private WorldGuardPlugin getWorldGuard() {
		Plugin plugin = getServer().getPluginManager().getPlugin("WorldGuard");
	 
		// WorldGuard may not be loaded
		if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
			return null;
		}
	 
		return (WorldGuardPlugin) plugin;
	}
	
	@Override
	public void onEnable() {
		instance = this;
		// Set before any ProtectionBlock is built, since their constructors and remove() go
		// through this field.
		worldGuard = getWorldGuard(); //Initialise worldguard
		getServer().getPluginManager().registerEvents(new Events(), this); //Register the events
		// Writes the bundled config only if none exists, so the protection-blocks section below
		// can be read on first run.
		saveDefaultConfig();
		//Loads the protection blocks from the config
        for (String blocks : getConfig().getConfigurationSection("protection-blocks").getKeys(false)) {
        	ProtectionBlockItem block = new ProtectionBlockItem(blocks);
        	
        	block.setProtectRadius(getConfig().getInt("protection-blocks." + blocks + ".settings.protection-radius"));
        	block.setBlockID(getConfig().getInt("protection-blocks." + blocks + ".settings.block-id"));
        	block.setBlockData(getConfig().getInt("protection-blocks." + blocks + ".settings.block-data"));
        	block.setName(getConfig().getString("protection-blocks." + blocks + ".settings.block-name"));
        	
        	List<String> lore = getConfig().getStringList("protection-blocks." + blocks + ".settings.block-lore");
        	block.setLore(lore.toArray(new String[lore.size()]));
        	block.setEnterMsg(getConfig().getString("protection-blocks." + blocks + ".settings.enter-message"));
        	block.setExitMsg(getConfig().getString("protection-blocks." + blocks + ".settings.leave-message"));
        }
        // Must run after the loop above: loadSaves resolves each saved block's item by the IDs
        // registered there.
        loadSaves();
		super.onEnable();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (label.equalsIgnoreCase("protectionblocks")) {

			if (args.length > 0) {
				if (args[0].equalsIgnoreCase("give")) {
					if (args.length == 3) {
						//Give command /protectionblocks give <block> <player>
						if (sender.hasPermission("protectionblocks.give") || sender.hasPermission("protectionblocks.*")) {
							//Get the specified protection block
							ProtectionBlockItem item = Utils.getProtectionBlockItem(args[1]);
							//Get the specified player
							Player p = Bukkit.getPlayerExact(args[2]);
							if (item != null) {
								if (p != null) {
									p.getInventory().addItem(item.getIs());
									sender.sendMessage(Utils.colour(getConfig().getString("messages.protection-block-sent").replaceAll("%player%", p.getName())));
									p.sendMessage(Utils.colour(getConfig().getString("messages.protection-block-received").replaceAll("%player%", p.getName())));
								} else {
									sender.sendMessage(Utils.colour(getConfig().getString("messages.invalid-give-command-player")));
								}
							} else {
								sender.sendMessage(Utils.colour(getConfig().getString("messages.invalid-give-command-block")));
							}
						} else {
							sender.sendMessage(Utils.colour(getConfig().getString("messages.not-enough-permissions")));
						}
					} else {
						sender.sendMessage(Utils.colour(getConfig().getString("messages.invalid-give-command")));
					}
				} else if (args[0].equalsIgnoreCase("list")) {
					//List command /protectionblocks list	
					if (sender.hasPermission("protectionblocks.list") || sender.hasPermission("protectionblocks.*")) {
						// With items a and b, the message becomes header, body(a), body(b),
						// footer, each on its own line; the body's %block-id% is replaced with
						// each ID.
						String list = getConfig().getString("messages.list.header") + "\n";
						for (String name : ProtectionBlockItem.getProtectionBlockItems().keySet()) {
							//Add item id to list
							list += getConfig().getString("messages.list.body").replaceAll("%block-id%", name) + "\n";
						}
						//Add footer to end
						list += getConfig().getString("messages.list.footer");
						sender.sendMessage(Utils.colour(list));
					} else {
						sender.sendMessage(Utils.colour(getConfig().getString("messages.not-enough-permissions")));
					}
				} else {
					sender.sendMessage(Utils.colour(getConfig().getString("messages.invalid-command")));
				}
			} else {
				sender.sendMessage(Utils.colour(getConfig().getString("messages.invalid-command")));
			}
		}
		return super.onCommand(sender, command, label, args);
	}
	
	@Override
	public void onDisable() {
		save(); //Saves all the protection blocks
		super.onDisable();
	}
	
	/**
	 * Rebuilds ProtectionBlock entries from saves.yml, one per region name under saves. They are
	 * created with save=true, so no new WorldGuard region is made and the stored region name is
	 * set afterwards.
	 */
	public void loadSaves() {
		ConfigurationSection section = saves.getConfigurationSection("saves");
		//No saves exist yet on first run
		if (section != null) {
			for (String rgName : section.getKeys(false)) {
				// Coordinates are read as integers, matching the block coordinates written by
				// save().
				Location loc = new Location(Bukkit.getWorld(saves.getString("saves." + rgName + ".location.world")), saves.getInt("saves." + rgName + ".location.x"), saves.getInt("saves." + rgName + ".location.y"), saves.getInt("saves." + rgName + ".location.z"));
				ProtectionBlock block = new ProtectionBlock(loc, Utils.getProtectionBlockItem(saves.getString("saves." + rgName + ".protection-block-item")), true, saves.getString("saves." + rgName + ".owner"));
				block.setRegionName(rgName);
			}
		}
		System.out.println("Successfully loaded protection block items");
		System.out.println(ProtectionBlock.getProtectionBlocks());
	}
	public void save() {
		// Clears the whole saves section first, so blocks removed since the last save are not
		// written back.
		saves.set("saves", null);
		// Each block is stored under its region name, which is also the key loadSaves reads back.
		for (Map.Entry<Location, ProtectionBlock> blocks : ProtectionBlock.getProtectionBlocks().entrySet()) {
			saves.set("saves." + blocks.getValue().getRegionName() + ".location.x", blocks.getKey().getBlockX());
			saves.set("saves." + blocks.getValue().getRegionName() + ".location.y", blocks.getKey().getBlockY());
			saves.set("saves." + blocks.getValue().getRegionName() + ".location.z", blocks.getKey().getBlockZ());
			
			saves.set("saves." + blocks.getValue().getRegionName() + ".location.world", blocks.getKey().getWorld().getName());
			
			saves.set("saves." + blocks.getValue().getRegionName() + ".owner", blocks.getValue().getOwner());
			
			saves.set("saves." + blocks.getValue().getRegionName() + ".protection-block-item", blocks.getValue().getpBItem().getID());
		}
		try {
			saves.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
