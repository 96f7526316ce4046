/*
 * Runs the plug-in end to end inside the stub server. Each test deletes config.yml and the save
 * file, resets the static block map and saves, and builds a new Server that enables plugin.yml's
 * main class. run captures System.out while feeding lines to Server.handle, so each assertion
 * compares the exact printed text. says renders the expected lines from the plug-in's own
 * messages.
 */
package dev.random.protectionblocks;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Types console lines into the stand-in server, from an empty plugins/ folder
class ProtectionBlocksTest {
	private static final String GIVE = "console /protectionblocks give small alice";
	private Server server;

	@BeforeEach
	void start() throws Exception {
		// Removing both files makes every test a first start, so file checks see only what this
		// test wrote.
		new File("plugins/ProtectionBlocks/config.yml").delete();
		Main.file.delete();
		restart();
	}

	// A new start, as in a new JVM
	private void restart() throws Exception {
		// Static state outlives Server objects, so it is reset here; otherwise earlier blocks
		// would inflate the count checked after restart.
		ProtectionBlock.setProtectionBlocks(new HashMap<Location, ProtectionBlock>());
		Main.saves = YamlConfiguration.loadConfiguration(Main.file);
		server = new Server();
	}

	// What the console prints for these lines
	private String run(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		for (String line : lines)
			server.handle(line.split(" "));
		System.setOut(console);
		return out.toString("UTF-8");
	}

	// The sender's messages of config.yml under these keys
	private String says(String sender, String... keys) {
		String messages = "";
		for (String key : keys)
			messages += "[" + sender + "] " + Utils.colour(Main.instance.getConfig().getString("messages." + key)).replace("%player%", "alice") + "\n";
		return messages;
	}

	private Block block(int x) {
		return Bukkit.getWorld("world").getBlockAt(x, 64, 0);
	}

	/**
	 * The trailing regions line prints every region, so the result ends with the region just made,
	 * if any.
	 */
	private String placeSmall(String join) throws Exception {
		return run(join, GIVE, "alice place 0 64 0", "regions");
	}

	@Test
	void startWritesTheConfigAndMakesItsBlocks() {
		assertTrue(new File("plugins/ProtectionBlocks/config.yml").isFile());
		assertSame(server.getPluginManager().getPlugin("WorldGuard"), Main.worldGuard);
	}

	@Test
	void giveAndItsWrongCommands() throws Exception {
		assertEquals(says("console", "protection-block-sent") + says("alice", "protection-block-received") + says("console", "invalid-give-command", "invalid-give-command-block", "invalid-give-command-player"),
				run("join alice", GIVE, "console /protectionblocks give small", "console /protectionblocks give huge alice", "console /protectionblocks give small bob"));
		assertEquals(Utils.getProtectionBlockItem("small").getIs(), Bukkit.getPlayerExact("alice").getItemInHand());
	}

	@Test
	void listAndUnknownSubCommands() throws Exception {
		assertEquals("[console] \u00A76Protection blocks:\n[console] \u00A7e- small\n[console] \u00A7e- large\n[console] \u00A76-----\n"
				+ says("console", "invalid-command", "invalid-command"), run("console /protectionblocks list", "console /protectionblocks", "console /protectionblocks take"));
	}

	@Test
	void playersWithoutPermissionAreRefused() throws Exception {
		assertEquals(says("alice", "not-enough-permissions", "not-enough-permissions"), run("join alice", "alice /protectionblocks give small alice", "alice /protectionblocks list"));
		// Non-op alice still gets the block, but her place prints nothing and regions lists none,
		// so no protection is made.
		assertEquals(says("console", "protection-block-sent") + says("alice", "protection-block-received"), placeSmall("join alice"));
	}

	@Test
	void placeProtectsTheLandAroundFromAStackAndOnlyForProtectionBlocks() throws Exception {
		// The block at 0 64 0 yields corners (-5, 0, -5) and (5, 255, 5): five blocks each way,
		// full height.
		assertTrue(placeSmall("join alice op").endsWith(says("alice", "protection-block-placed") + "protection-small-world_0_64_0 (-5, 0, -5) (5, 255, 5) owners ["
				+ Bukkit.getPlayerExact("alice").getUniqueId() + "] flags {greeting=\u00A7aEntering the land of alice, farewell=\u00A7cLeaving the land of alice}\n"));
		// Her only item is used up, so the stone getItemInHand gives for an empty inventory is
		// placed and nothing prints.
		assertEquals("", run("alice place 2 64 0"));
		run(GIVE, GIVE, "alice place 1 64 0");
		assertEquals(1, Bukkit.getPlayerExact("alice").getItemInHand().getAmount());
		assertTrue(Utils.isProtectionBlock(block(1)));
	}

	@Test
	void breakDropsTheItemInSurvivalOnly() throws Exception {
		placeSmall("join alice op");
		String dropped = "dropped 1 x 19:0 \u00A7eSmall protection block [Protects 5 blocks around it] at world 0 64 0\n";
		// In survival the plug-in drops the item, cancels the break and removes the region, as the
		// empty regions output shows.
		assertEquals(dropped + says("alice", "protection-block-removed") + "cancelled\n", run("alice break 0 64 0", "regions"));
		// The break was cancelled yet the block is air, so the plug-in cleared it itself.
		assertEquals(0, block(0).getTypeId());
		placeSmall("join alice op creative");
		// The new join replaces alice with a creative player: no drop and no cancel, only the
		// message.
		assertEquals(says("alice", "protection-block-removed"), run("alice break 0 64 0", "regions"));
	}

	@Test
	void explosionsAndPistonsLeaveProtectionBlocks() throws Exception {
		placeSmall("join alice op");
		// Only 1 64 0 is destroyed, so the protection block left the blast list uncancelled; the
		// push and the sticky pull of 0 64 0 are cancelled.
		assertEquals("destroyed world 1 64 0\ncancelled\ncancelled\n", run("explode 0 64 0 1 64 0", "push 1 64 0 0 64 0", "pull 0 64 0", "pull 1 64 0"));
		BlockPistonRetractEvent retract = new BlockPistonRetractEvent(block(0).getLocation(), false);
		server.getPluginManager().callEvent(retract);
		assertFalse(retract.isCancelled());
	}

	@Test
	void stopSavesEveryBlockUnderItsOwnRegionAndStartLoadsThem() throws Exception {
		placeSmall("join alice op");
		run(GIVE, GIVE, "alice place 20 64 0", "alice break 0 64 0", "alice place 40 64 0");
		assertEquals("[protection-small-world_20_64_0, protection-small-world_40_64_0]", Main.worldGuard.getRegionManager(block(0).getWorld()).getRegions().keySet().toString());
		String owner = Bukkit.getPlayerExact("alice").getUniqueId().toString();
		server.stop();
		restart();
		assertEquals(2, ProtectionBlock.getProtectionBlocks().size());
		ProtectionBlock block = Utils.getProtectionBlock(block(40));
		assertEquals("protection-small-world_40_64_0 " + owner, block.getRegionName() + " " + block.getOwner());
		// restart built a Server with no players, so alice must join again.
		assertTrue(run("join alice", "alice break 40 64 0").endsWith(says("alice", "protection-block-removed") + "cancelled\n"));
	}
}
