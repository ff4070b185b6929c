/*
 * Entry point that registers the inventory listener when the plugin enables.
 */
package in.melsavan.invui;

import org.bukkit.plugin.java.JavaPlugin;

public class InvUIPlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(new InventoryEvents(), this);
    }

}
