// Bukkit API stand-in, plain: health, max health (its one attribute) and messages sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender, AttributeInstance {
    private double health = 20, maxHealth = 20;
    private final List<String> messages = new ArrayList<>();

    public AttributeInstance getAttribute(Attribute attribute) { return this; }
    public double getValue() { return maxHealth; }
    public void setBaseValue(double value) { maxHealth = value; }
    /**
     * Unchecked here, while Bukkit throws IllegalArgumentException outside 0 to max health.
     */
    public void setHealth(double value) { health = value; }
    public void sendMessage(String message) { messages.add(message); }
    public String toString() { return health + "/" + maxHealth + " " + messages; }
}
