package in.melsavan.invui;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class InvUIPlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        // Registers the single listener that routes clicks, closes and quits to menus.
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new InventoryEvents(), this);
    }

}
