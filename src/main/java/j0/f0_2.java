package j0;

/** A player message: target a gets type d and payload e. */
public class f0_2 {
    public Target a;
    public int d;
    public Object e;
    public boolean delivered;

    /**
     * Synchronized, so the write is made under this message's lock.
     */
    public synchronized void b(boolean delivered) {
        this.delivered = delivered;
    }

    public interface Target {
        void d(int type, Object payload) throws l_2;
    }
}
