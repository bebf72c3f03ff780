/*
 * Runs the plugin against the stub Bukkit classes, starting with no config file on disk: a join,
 * then a hand-written config, the reload command and a respawn, checking the player's state after
 * each.
 */
package com.yourname.defaulthp;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.junit.Test;

public class DefaultHPTest {
    
    @Test
    public void joinReloadAndRespawn() throws Exception {
        Path config = Path.of("plugins/DefaultHP/config.yml");
        Files.deleteIfExists(config);
        DefaultHP plugin = new DefaultHP();
        plugin.onEnable();
        Player player = new Player();
        plugin.onPlayerJoin(new PlayerJoinEvent(player));
        // The default config gives 18.0 health, and the message shows it halved as 9.0 hearts.
        assertEquals("18.0/18.0 [§aYour health has been set to §c9.0 §ahearts!]", player.toString());
        
        Files.writeString(config, "default-health: 30.0\njoin-message: '&a%health% & more'\n");
        plugin.getCommand("defaulthp").getExecutor().onCommand(player, null, "defaulthp", new String[] {"reload"});
        plugin.onPlayerRespawn(new PlayerRespawnEvent(player));
        // After respawn the new 30.0 shows as 15.0, &a becomes §a, and the lone & is left as
        // typed.
        assertEquals("30.0/30.0 [§aYour health has been set to §c9.0 §ahearts!, "
                + "§aDefaultHP reloaded! Default health: 30.0, §a15.0 & more]", player.toString());
    }
}
