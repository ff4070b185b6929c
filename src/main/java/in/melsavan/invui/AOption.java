/*
 * Describes one menu entry: an item placed at a slot, either in the menu or in the player's
 * inventory, plus an optional action. When a click reaches the entry, run lets the action's
 * boolean decide whether the click is allowed.
 */
package in.melsavan.invui;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class AOption {

    protected ItemStack vis;
    protected IAction myAction;

    /**
     * False places the item in the menu window; true places it in the player inventory, and it is
     * shown only by menus using that inventory.
     */
    protected boolean inPInv = false;
    protected int slot = 0;

    public AOption(int slot) {
        this.slot = slot;
        // Default item in case none is set
        vis = new ItemStack(Material.PAPER);
        ItemMeta im = vis.getItemMeta();
        im.setDisplayName(ChatColor.GRAY + "BobOption");
        vis.setItemMeta(im);
    }

    public AOption(ItemStack is, int slot) {
        vis = is;
        this.slot = slot;
    }

    public AOption(ItemStack is, IAction myAction, int slot) {
        vis = is;
        this.myAction = myAction;
        this.slot = slot;
    }

    public AOption setAction(IAction action) {
        myAction = action;
        return this;
    }

    public AOption setSlot(int slot) {
        this.slot = slot;
        return this;
    }

    public AOption setItem(ItemStack is) {
        vis = is;
        return this;
    }

    /**
     * A missing action or a false result cancels the click; the player flag uses the same title
     * comparison as AInv.click.
     */
    void run(AInv ainv, InventoryClickEvent e) {
        if (myAction != null) {
            if (myAction.click(ainv, e.getClick(), (Player) e.getWhoClicked(), e.getCurrentItem(),
                    !e.getClickedInventory().getName()
                            .equals(e.getInventory().getName()))) {
                e.setCancelled(false);
            } else {
                e.setCancelled(true);
            }
        } else {
            e.setCancelled(true);
        }
    }

}
