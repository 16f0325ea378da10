package p0;

import java.util.HashMap;

import q0.b_2;

/** Loaders by key in o.q. */
public class m_2 {
    public final Store o = new Store();

    public static class Store {
        public final HashMap<Object, b_2> q = new HashMap<>();
    }
}
