/*
 * Two-argument function that passes every call to a wrapped block, keeping a frame object
 * alongside it.
 */
package prefs;

import functions.TwoArgFunction;

public class UpdateAction implements TwoArgFunction {
    public final TwoArgFunction block;
    public final Object frame;

    public UpdateAction(TwoArgFunction block, Object frame) {
        this.block = block;
        this.frame = frame;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return block.invoke(first, second);
    }
}
