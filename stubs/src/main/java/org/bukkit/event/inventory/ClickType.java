// Stand-in for the Bukkit server API.
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT
}
