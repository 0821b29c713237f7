// Stand-in for Bukkit 1.8's Event: what the plugin manager hands to listeners.
package org.bukkit.event;

public abstract class Event {
}
