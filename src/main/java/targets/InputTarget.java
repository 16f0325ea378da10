/*
 * Immutable input target identified by kind, type and id integers.
 */
package targets;

public class InputTarget {
    public final int kind;
    public final int type;
    public final int id;

    public InputTarget(int kind, int type, int id) {
        this.kind = kind;
        this.type = type;
        this.id = id;
    }
}
