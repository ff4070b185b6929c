/*
 * Concrete option at a slot, showing the default paper item.
 */
package in.melsavan.invui;

public class SimpleOption extends AOption {
    public SimpleOption(int slot) {
        super(slot);
    }
}
