// Stand-in for the Bukkit server API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

    private final Player who;
    private final Inventory clicked;
    private final int slot;
    private final ClickType click;
    /**
     * Starts as ALLOW; Bukkit starts at DEFAULT, which this stub's Result lacks.
     */
    private Result result = Result.ALLOW;

    /**
     * clicked is the player's open window, their own inventory, or null outside the window.
     */
    public InventoryClickEvent(Player who, Inventory clicked, int slot, ClickType click) {
        this.who = who;
        this.clicked = clicked;
        this.slot = slot;
        this.click = click;
    }

    public Inventory getInventory() {
        // Read live from the player, not from Bukkit's fixed view.
        return who.getOpenInventory();
    }

    public Inventory getClickedInventory() {
        return clicked;
    }

    public Player getWhoClicked() {
        return who;
    }

    public int getSlot() {
        return slot;
    }

    public ClickType getClick() {
        return click;
    }

    public ItemStack getCurrentItem() {
        return clicked == null ? null : clicked.getItem(slot);
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public boolean isCancelled() {
        return result == Result.DENY;
    }

    public void setCancelled(boolean cancel) {
        result = cancel ? Result.DENY : Result.ALLOW;
    }

}
