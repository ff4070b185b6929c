/*
 * Callback for a menu click; returning true lets the click through.
 */
package in.melsavan.invui;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

public interface IAction {

    boolean click(AInv ainv, ClickType clickType, Player who, ItemStack item, boolean player);

}
