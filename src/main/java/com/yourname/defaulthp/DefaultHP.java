/*
 * Reads health settings from the plugin config and applies them to players a few ticks after they
 * join or respawn. The applied settings are a base max health, a clamped current health and a
 * colour-coded chat message. loadConfig fills the fields that the event handlers and
 * setPlayerDefaultHealth read. The command executor receives this instance.
 */
package com.yourname.defaulthp;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class DefaultHP extends JavaPlugin implements Listener {
    
    private double defaultHealth;
    private boolean affectMaxHealth;
    private boolean setHealthOnRespawn;
    private boolean healToFullOnJoin;
    private String joinMessage;
    private boolean showJoinMessage;
    
    @Override
    public void onEnable() {
        // 设置配置文件
        saveDefaultConfig();
        // Runs before the listener is registered, so handlers never read the unset field defaults
        // of 0 and false.
        loadConfig();
        
        // 注册事件监听器
        getServer().getPluginManager().registerEvents(this, this);
        
        // 注册命令
        getCommand("defaulthp").setExecutor(new DefaultHPCommand(this));
        
        getLogger().info("DefaultHP has been enabled!");
    }
    
    @Override
    public void onDisable() {
        getLogger().info("DefaultHP has been disabled!");
    }
    
    public void loadConfig() {
        // Re-reads the file from disk so a repeated call picks up edits, and each getter falls
        // back to its default when the key is missing.
        reloadConfig();
        defaultHealth = getConfig().getDouble("default-health", 18.0);
        affectMaxHealth = getConfig().getBoolean("affect-max-health", true);
        setHealthOnRespawn = getConfig().getBoolean("set-health-on-respawn", true);
        healToFullOnJoin = getConfig().getBoolean("heal-to-full-on-join", true);
        joinMessage = getConfig().getString("join-message", "&aYour health has been set to &c%health% &ahearts!");
        showJoinMessage = getConfig().getBoolean("show-join-message", true);
    }
    
    public void setPlayerDefaultHealth(Player player) {
        if (affectMaxHealth) {
            // 修改最大生命值
            AttributeInstance maxHealth = player.getAttribute(Attribute.valueOf("GENERIC_MAX_HEALTH"));
            if (maxHealth != null) {
                // Only the base value changes, so attribute modifiers still apply on top, and
                // getValue below includes them.
                maxHealth.setBaseValue(defaultHealth);
            }
        }
        
        if (healToFullOnJoin) {
            // 将当前生命值设置为默认值或最大生命值（取较小值）
            AttributeInstance maxHealth = player.getAttribute(Attribute.valueOf("GENERIC_MAX_HEALTH"));
            if (maxHealth != null) {
                // Clamps to the effective max, e.g. default 18 with modifiers lowering max to 16
                // sets 16.
                player.setHealth(Math.min(defaultHealth, maxHealth.getValue()));
            } else {
                player.setHealth(Math.min(defaultHealth, 20.0));
            }
        }
        
        if (showJoinMessage && joinMessage != null && !joinMessage.isEmpty()) {
            // Shows hearts as half the health points, e.g. 18.0 becomes "9.0".
            String message = joinMessage.replace("%health%", String.valueOf(defaultHealth / 2));
            // Turns codes such as "&a" into "§a", leaving other '&' text untouched.
            message = message.replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1");
            player.sendMessage(message);
        }
    }
    
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // 延迟5 tick执行
        getServer().getScheduler().runTaskLater(this, () -> setPlayerDefaultHealth(player), 5L);
    }
    
    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event) {
        // Join always schedules the update, while respawn is gated by this flag.
        if (setHealthOnRespawn) {
            Player player = event.getPlayer();
            getServer().getScheduler().runTaskLater(this, () -> setPlayerDefaultHealth(player), 5L);
        }
    }
    
    public double getDefaultHealth() {
        return defaultHealth;
    }
}
