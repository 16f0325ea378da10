package d3;

/** A registry entry: f its state, e run once the state is taken. */
public class g_2 {
    public f_2 f;
    public Runnable e;
}
