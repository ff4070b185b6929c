// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player {

    private final UUID uniqueId = UUID.randomUUID();
    private final Inventory inventory = new Inventory(36, "Inventory");
    private Inventory openInventory;

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Null when no window is open, unlike Bukkit, which then returns the player's own crafting
     * view.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    /**
     * Closes the window the player has open first, as a server does.
     */
    public void openInventory(Inventory inv) {
        closeInventory();
        openInventory = inv;
    }

    public void closeInventory() {
        Inventory closed = openInventory;
        if (closed != null) {
            openInventory = null;
            Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
        }
    }

}
