/*
 * Builds chest-style menus that players open, tracking each player's open menu in a shared static
 * map and sending clicks to the option whose slot and side match. A menu can also swap the
 * player's own inventory for option items while it is open, restoring the saved contents on close.
 * Titles are recorded at construction so the event listener can recognize menu windows by name,
 * and open must run before click or close can find the menu for that player.
 */
package in.melsavan.invui;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public abstract class AInv {

    /**
     * One menu per player UUID: open overwrites the entry and close removes it, so getUI returns
     * the menu most recently opened.
     */
    private static Map<UUID, AInv> opened = new HashMap<>();
    /**
     * Every title passed to any constructor is added here; isUI only checks title membership, so
     * it cannot tell which menu a window belongs to.
     */
    private static Set<String> REGISTERED_NAMES = new HashSet<>();

    /**
     * Players whose next close event comes from open switching menus; the close listener skips
     * closing for them and then clears the flag.
     */
    public static Set<UUID> SWITCHING = new HashSet<>();

    private List<AOption> options = new ArrayList<>();
    private Inventory inv;
    /**
     * Default of 27 gives three chest rows; Bukkit chest inventories take multiples of nine.
     */
    private int size = 27;

    private boolean usePlayerInv = false;

    private final String name;

    /**
     * Player contents saved by open while a usePlayerInv menu is shown, keyed by UUID and removed
     * again by close.
     */
    public Map<UUID, ItemStack[]> oldInvs = new HashMap<>();
    public IAction defaultAction;

    public AInv(String name) {
        REGISTERED_NAMES.add(name);
        this.name = name;
    }

    public AInv(String name, int size) {
        REGISTERED_NAMES.add(name);
        this.name = name;
        this.size = size;
    }

    public AInv(String name, AOption... options) {
        REGISTERED_NAMES.add(name);
        this.name = name;
        this.options = Lists.newArrayList(options);
    }

    public AInv(String name, int size, AOption... options) {
        REGISTERED_NAMES.add(name);
        this.name = name;
        this.size = size;
        this.options = Lists.newArrayList(options);
    }

    public AInv setUsePlayerInv(boolean use) {
        this.usePlayerInv = use;
        return this;
    }

    public AInv addOption(AOption option) {
        options.add(option);
        return this;
    }

    public AInv setDefaultAction(IAction action) {
        this.defaultAction = action;
        return this;
    }

    /**
     * Removes the player from the open map first; contents are restored only if a snapshot exists,
     * so a second close or a menu without usePlayerInv changes nothing more.
     */
    public void close(Player p) {
        opened.remove(p.getUniqueId());

        if (usePlayerInv && oldInvs.containsKey(p.getUniqueId())) {
            p.getInventory().clear();
            p.getInventory().setContents(oldInvs.get(p.getUniqueId()));
            oldInvs.remove(p.getUniqueId());
        }
    }

    public void open(Player p) {
        AInv last = getUI(p.getUniqueId());
        if (last != null) {
            // The flag must be set before openInventory below, because opening the new window
            // fires a close event for the old one, and without it the listener would close this
            // new menu.
            SWITCHING.add(p.getUniqueId());
            last.close(p);
        }
        opened.put(p.getUniqueId(), this);

        // The inventory is created once and shared by every viewer, while option items are
        // rewritten on each open.
        if (inv == null) {
            inv = Bukkit.createInventory(null, size, name);
        }

        if (usePlayerInv) {
            // The snapshot is taken before clearing, so reopening the same menu first restores
            // through last.close and then saves again.
            oldInvs.put(p.getUniqueId(), p.getInventory().getContents());
            p.getInventory().clear();
        }


        for (AOption ao: options) {
            // Options meant for the player inventory are skipped when this menu does not take over
            // that inventory.
            if (ao.inPInv) {
                if (usePlayerInv) {
                    p.getInventory().setItem(ao.slot, ao.vis);
                } else {
                    continue;
                }
            } else {
                inv.setItem(ao.slot, ao.vis);
            }
        }

        p.openInventory(inv);
    }

    public void click(InventoryClickEvent e) {
        e.setCancelled(true);

        // True when the clicked inventory's title differs from the top window's title, meaning the
        // player's own inventory was clicked; for example, bottom slot 3 matches only an option
        // with inPInv set and slot 3.
        boolean player = !e.getClickedInventory().getName()
                .equals(e.getInventory().getName());
        int slot = e.getSlot();
        // Slot numbers restart in each inventory, so inPInv separates top slot 0 from bottom slot
        // 0, and the first matching option ends the click.
        for (AOption ao : options) {
            if (ao.slot == slot) {
                if (ao.inPInv && player) {
                    ao.run(this, e);
                    return;
                } else if (!ao.inPInv && !player) {
                    ao.run(this, e);
                    return;
                }
            }
        }

        // Reached only when no option matched; without a default action the click stays cancelled
        // from the start of this method.
        if (defaultAction != null) {
            if (defaultAction.click(this, e.getClick(), (Player) e.getWhoClicked(), e.getCurrentItem(), player)) {
                e.setResult(Event.Result.ALLOW);
                e.setCancelled(false);
            } else {
                e.setResult(Event.Result.DENY);
                e.setCancelled(true);
            }
        }

    }

    public static boolean isUI(String name) {
        return REGISTERED_NAMES.contains(name);
    }

    public static AInv getUI(UUID uuid) {
        return opened.get(uuid);
    }

}
