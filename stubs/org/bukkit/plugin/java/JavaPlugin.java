// Bukkit API stand-in, plain: the plugin is also the server, plugin manager and scheduler
// (tasks run at once); main is a console for one player.
package org.bukkit.plugin.java;

import com.yourname.defaulthp.DefaultHP;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Scanner;
import java.util.logging.Logger;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public abstract class JavaPlugin {
    private final File configFile = new File("plugins/" + getClass().getSimpleName(), "config.yml");
    private final Command command = new Command();
    private YamlConfiguration config;

    public JavaPlugin getServer() { return this; }
    public JavaPlugin getPluginManager() { return this; }
    public JavaPlugin getScheduler() { return this; }
    /**
     * Empty body: nothing is registered, so handlers run only when called directly.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {}
    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { task.run(); }
    public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }
    /**
     * Gives the same command for any name, while Bukkit gives null for unregistered ones.
     */
    public Command getCommand(String name) { return command; }
    /**
     * Null until reloadConfig runs, while Bukkit loads the file on the first getConfig.
     */
    public YamlConfiguration getConfig() { return config; }
    public void reloadConfig() { config = YamlConfiguration.loadConfiguration(configFile); }

    public void saveDefaultConfig() {
        configFile.getParentFile().mkdirs();
        try { if (!configFile.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath()); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    public void onEnable() {}
    public void onDisable() {}

    public static void main(String[] args) {
        DefaultHP plugin = new DefaultHP();
        plugin.onEnable();
        Player player = new Player();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); System.out.println(player)) {
            String line = in.nextLine(), words[] = line.split(" ");
            if (line.equals("join")) plugin.onPlayerJoin(new PlayerJoinEvent(player));
            else if (line.equals("respawn")) plugin.onPlayerRespawn(new PlayerRespawnEvent(player));
            else plugin.getCommand(words[0]).getExecutor().onCommand(player, null, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        plugin.onDisable();
    }
}
