package z0;

import java.util.Objects;

/** A media period id: a the period uid, adGroup -1 outside an ad. */
public class A {
    public Object a;
    public int adGroup = -1;

    /**
     * True only inside an ad group.
     */
    public boolean b() {
        return adGroup != -1;
    }

    @Override
    public boolean equals(Object o) {
        // Uses the same two fields as hashCode, so equal ids hash alike.
        return o instanceof A && Objects.equals(a, ((A) o).a) && adGroup == ((A) o).adGroup;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, adGroup);
    }
}
