// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
	private String name;
	private File config;
	private FileConfiguration loaded;

	// Called by the server with plugin.yml's name
	public void init(String name) {
		this.name = name;
		config = new File("plugins/" + name, "config.yml");
	}

	@Override
	public String getName() { return name; }

	public Server getServer() { return Bukkit.getServer(); }

	/**
	 * No jar defaults are attached, unlike Bukkit, so keys missing from the file read as null.
	 */
	public FileConfiguration getConfig() {
		if (loaded == null)
			loaded = YamlConfiguration.loadConfiguration(config);
		return loaded;
	}

	public void saveDefaultConfig() {
		if (config.exists())
			return;
		config.getParentFile().mkdirs();
		try {
			Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void onEnable() {}

	public void onDisable() {}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
