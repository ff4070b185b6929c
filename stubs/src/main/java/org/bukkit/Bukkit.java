// Stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {

    private static Server server = new Server();

    public static Server getServer() {
        return server;
    }

    /**
     * A new server starts with no plug-in enabled.
     */
    public static void setServer(Server newServer) {
        server = newServer;
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }

}
