// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

    private final String name;
    private final ItemStack[] items;

    public Inventory(int size, String name) {
        this.name = name;
        this.items = new ItemStack[size];
    }

    public String getName() {
        return name;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    /**
     * A copy: later changes to the inventory leave it as it is.
     */
    public ItemStack[] getContents() {
        return items.clone();
    }

    public void setContents(ItemStack[] contents) {
        System.arraycopy(contents, 0, items, 0, contents.length);
    }

}
