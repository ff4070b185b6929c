/*
 * Connects Bukkit inventory events to the menus: it recognizes menu windows by title, routes
 * clicks to the player's open menu, and closes that menu on quit or window close. The switching
 * flag from AInv.open is read and cleared here so that a menu change does not close the new menu.
 */
package in.melsavan.invui;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class InventoryEvents implements Listener {

    @EventHandler(priority = EventPriority.MONITOR)
    public void onInvClick(InventoryClickEvent e){
        if (e.getInventory() == null) return;
        if (AInv.isUI(e.getInventory().getName())) {
            e.setCancelled(true);
            // A null clicked inventory means the click landed outside both inventories; it stays
            // cancelled and is not routed.
            if (e.getClickedInventory() != null) {
                AInv ain = AInv.getUI(e.getWhoClicked().getUniqueId());
                if (ain != null) {
                    ain.click(e);
                }
            }
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onLogout(PlayerQuitEvent e) {
        // Quitting closes the menu so any swapped player inventory is restored.
        AInv ainv = AInv.getUI(e.getPlayer().getUniqueId());
        if (ainv != null) {
            ainv.close(e.getPlayer());
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onInvClose(InventoryCloseEvent e) {
        if (AInv.isUI(e.getInventory().getName())) {
            AInv ainv = AInv.getUI(e.getPlayer().getUniqueId());

            if (ainv != null) {
                // During a switch the old menu was already closed by open, and the tracked menu is
                // the new one, so closing it here would undo the switch.
                if (!AInv.SWITCHING.contains(e.getPlayer().getUniqueId()))
                    ainv.close((Player) e.getPlayer());
            }

            // Cleared on every menu-window close, so the flag covers only the single close event
            // that comes from a switch.
            AInv.SWITCHING.remove(e.getPlayer().getUniqueId());
        }

    }

}
