/*
 * Runs one scripted session on the stub server and prints it. main enables the plug-in from
 * plugin.yml, then builds a Shop menu with three options and a default action, plus an empty Other
 * menu. It takes one player through opening, clicking, switching, closing, reopening and quitting.
 * Clicks go through the plugin manager and print whether they were cancelled. The other steps
 * print the window and the player's own inventory through show and items.
 */
package example;

import java.util.ArrayList;
import java.util.List;

import in.melsavan.invui.AInv;
import in.melsavan.invui.IAction;
import in.melsavan.invui.SimpleInv;
import in.melsavan.invui.SimpleOption;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Plays the server's part and a calling plug-in's part, and prints what the plug-in does.
 */
public class MenuExample {

    public static void main(String[] args) throws Exception {
        // This comes first, because callEvent reaches only listeners that are already registered.
        Bukkit.getServer().loadPlugin();
        // inPInv marks slot 8 as a slot of the player's own inventory rather than of the window.
        AInv shop = new SimpleInv("Shop").addOption(new SimpleOption(0))
                .addOption(new SimpleOption(1).setItem(new ItemStack(Material.DIAMOND))
                        .setAction(action("diamond option", true)))
                .addOption(new SimpleOption(8) {{ inPInv = true; }}.setAction(action("player-side option", false)))
                .setDefaultAction(action("default action", false)).setUsePlayerInv(true);
        AInv other = new SimpleInv("Other");

        Player p = new Player();
        p.getInventory().setItem(0, new ItemStack(Material.STONE));
        show("plug-in enabled, player joins", p);
        shop.open(p);
        show("opens Shop", p);
        // Slot 1 has the diamond option and window slot 5 has none, so the default applies there;
        // own slot 8 is the player-side option, and null is a click outside.
        click(p, p.getOpenInventory(), 1);
        click(p, p.getOpenInventory(), 5);
        click(p, p.getInventory(), 8);
        click(p, null, 0);
        // openInventory closes Shop first, which fires its close event.
        other.open(p);
        show("opens Other while Shop is open", p);
        p.closeInventory();
        show("closes Other", p);
        shop.open(p);
        show("opens Shop again", p);
        Bukkit.getServer().getPluginManager().callEvent(new PlayerQuitEvent(p));
        show("quits", p);
    }

    static IAction action(String name, boolean allow) {
        return (ainv, click, who, item, player) -> {
            System.out.println("  " + name + " ran, player inventory: " + player);
            // In the tests, true leaves the click uncancelled and false gets it denied.
            return allow;
        };
    }

    static void click(Player p, Inventory clicked, int slot) {
        System.out.println("click slot " + slot + " of " + (clicked == null ? "outside" : clicked.getName()));
        InventoryClickEvent e = new InventoryClickEvent(p, clicked, slot, ClickType.LEFT);
        Bukkit.getServer().getPluginManager().callEvent(e);
        System.out.println(e.isCancelled() ? "  denied" : "  let through");
    }

    static void show(String step, Player p) {
        Inventory menu = p.getOpenInventory();
        System.out.println(step + ": window " + (menu == null ? "none" : menu.getName() + items(menu))
                + ", own items" + items(p.getInventory()));
    }

    static List<String> items(Inventory inv) {
        List<String> items = new ArrayList<>();
        ItemStack[] contents = inv.getContents();
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] != null) {
                String name = contents[i].getItemMeta().getDisplayName();
                // Null slots are skipped above, and a stone without a display name prints as 0
                // STONE.
                items.add(i + " " + contents[i].getType() + (name == null ? "" : " " + name));
            }
        }
        return items;
    }

}
