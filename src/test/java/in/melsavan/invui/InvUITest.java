/*
 * Tests the menu library on the stubs. enable gives each test a fresh server with the plug-in
 * enabled, and puts a stone in slot 0 of player p. denied sends a left click and reports whether
 * it was cancelled. action records in ran which option handled the click and on which side. The
 * cases cover placement, routing, title matching and restoring items.
 */
package in.melsavan.invui;

import static org.junit.Assert.*;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class InvUITest {

    private final Player p = new Player();
    private final ItemStack own = new ItemStack(Material.STONE);
    private String ran;

    @Before
    public void enable() throws Exception {
        // A fresh server drops the listeners that an earlier test's plug-in registered, which
        // would otherwise run each handler again.
        Bukkit.setServer(new Server());
        Bukkit.getServer().loadPlugin();
        p.getInventory().setItem(0, own);
    }

    private boolean denied(Inventory clicked, int slot) {
        InventoryClickEvent e = new InventoryClickEvent(p, clicked, slot, ClickType.LEFT);
        Bukkit.getServer().getPluginManager().callEvent(e);
        return e.isCancelled();
    }

    /**
     * Allows menu-side clicks only.
     */
    private IAction action(String name) {
        return (ainv, click, who, item, player) -> {
            // For example "menu0 menu" or "default player"; the tests compare it right after a
            // click.
            ran = name + (player ? " player" : " menu");
            return !player;
        };
    }

    private static AOption inPlayerInv(int slot) {
        return new SimpleOption(slot) {{ inPInv = true; }};
    }

    @Test
    public void enabledPluginDeniesClickInMenu() {
        new SimpleInv("enabled").open(p);
        assertTrue(denied(p.getOpenInventory(), 0));
    }

    @Test
    public void openPlacesOptionsAndSwapsPlayerItems() {
        new SimpleInv("open").addOption(new SimpleOption(2)).addOption(inPlayerInv(5))
                .setUsePlayerInv(true).open(p);
        ItemStack paper = p.getOpenInventory().getItem(2);
        assertEquals(Material.PAPER, paper.getType());
        // A SimpleOption built without setItem shows as paper with this display name.
        assertEquals("\u00a77BobOption", paper.getItemMeta().getDisplayName());
        assertNull(p.getInventory().getItem(0));
        assertEquals(Material.PAPER, p.getInventory().getItem(5).getType());
        // The saved contents keep the very same stone object, keyed by the player's id.
        assertSame(own, AInv.getUI(p.getUniqueId()).oldInvs.get(p.getUniqueId())[0]);
    }

    @Test
    public void playerInvOptionsSkippedWithoutUsePlayerInv() {
        new SimpleInv("skip").addOption(inPlayerInv(5)).open(p);
        // Without setUsePlayerInv the player-side option is placed nowhere, not even in window
        // slot 5.
        assertNull(p.getInventory().getItem(5));
        assertNull(p.getOpenInventory().getItem(5));
        assertSame(own, p.getInventory().getItem(0));
    }

    @Test
    public void clickRoutedToOptionAtSlotAndSideElseDefault() {
        AInv menu = new SimpleInv("click").addOption(inPlayerInv(0).setAction(action("player0")))
                .addOption(new SimpleOption(0).setAction(action("menu0"))).addOption(new SimpleOption(1));
        menu.open(p);
        Inventory window = p.getOpenInventory();
        // With no default action set yet, a click on an empty slot is denied.
        assertTrue(denied(window, 7));
        menu.setDefaultAction(action("default"));
        assertFalse(denied(window, 0));
        assertEquals("menu0 menu", ran);
        assertTrue(denied(p.getInventory(), 0));
        assertEquals("player0 player", ran);
        // An option without an action is denied and does not fall back to the default.
        assertTrue(denied(window, 1));
        assertFalse(denied(window, 7));
        assertEquals("default menu", ran);
        // There is no option at own slot 1, so the default runs with the player flag set and
        // denies the click.
        assertTrue(denied(p.getInventory(), 1));
        assertEquals("default player", ran);
        assertTrue(denied(null, 7));
    }

    @Test
    public void menuTitleDeniedWithoutOpenMenuOtherWindowsLeftAlone() {
        // The menu is only built, never opened, yet clicks in any window with its title are
        // denied.
        new SimpleInv("title");
        p.openInventory(Bukkit.createInventory(null, 9, "title"));
        assertTrue(denied(p.getOpenInventory(), 0));
        p.openInventory(Bukkit.createInventory(null, 9, "chest"));
        assertFalse(denied(p.getOpenInventory(), 0));
    }

    @Test
    public void closeRestoresItemsAndForgetsMenu() {
        new SimpleInv("close").setUsePlayerInv(true).open(p);
        p.closeInventory();
        assertSame(own, p.getInventory().getItem(0));
        assertNull(AInv.getUI(p.getUniqueId()));
    }

    @Test
    public void switchingKeepsNewMenuAndItsSavedItems() {
        new SimpleInv("first").setUsePlayerInv(true).open(p);
        AInv second = new SimpleInv("second").setUsePlayerInv(true);
        second.open(p);
        assertSame(second, AInv.getUI(p.getUniqueId()));
        // The close of first comes before second saves, and the stone being saved shows it was
        // back by then.
        assertSame(own, second.oldInvs.get(p.getUniqueId())[0]);
    }

    @Test
    public void quitRestoresItems() {
        new SimpleInv("quit").setUsePlayerInv(true).open(p);
        // Quitting without closing the window still returns the items.
        Bukkit.getServer().getPluginManager().callEvent(new PlayerQuitEvent(p));
        assertSame(own, p.getInventory().getItem(0));
    }

}
