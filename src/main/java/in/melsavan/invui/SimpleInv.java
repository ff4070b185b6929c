/*
 * Concrete menu built from a title alone, with the default size.
 */
package in.melsavan.invui;

public class SimpleInv extends AInv {
    public SimpleInv(String name) {
        super(name);
    }
}
