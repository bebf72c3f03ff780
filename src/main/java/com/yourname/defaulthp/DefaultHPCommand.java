/*
 * Handles the plugin's command: exactly one argument "reload", in any case, reloads the plugin's
 * config and echoes the new default health, and anything else gets a usage line.
 */
package com.yourname.defaulthp;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class DefaultHPCommand implements CommandExecutor {
    
    private final DefaultHP plugin;
    
    public DefaultHPCommand(DefaultHP plugin) {
        this.plugin = plugin;
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            plugin.loadConfig();
            sender.sendMessage("§aDefaultHP reloaded! Default health: " + plugin.getDefaultHealth());
        } else {
            sender.sendMessage("§cUsage: /" + label + " reload");
        }
        // True even on bad input, so Bukkit never adds its own usage message.
        return true;
    }
}
