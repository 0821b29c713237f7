// Stand-in for Bukkit 1.8's Listener: a class whose @EventHandler methods receive events.
package org.bukkit.event;

public interface Listener {
}
