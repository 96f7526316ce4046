// Stand-in for Bukkit's CommandSender: messages print as "[<name>] <text>"; an op holds every permission.
package org.bukkit.command;

public class CommandSender {
	private final String name;
	private final boolean op;

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() { return name; }

	public boolean hasPermission(String permission) { return op; }

	public void sendMessage(String message) {
		for (String line : message.split("\n"))
			System.out.println("[" + name + "] " + line);
	}
}
