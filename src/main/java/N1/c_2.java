package N1;

/** A call's result: e is the call, its arguments in p; a replies. */
public class c_2 {
    public final Call e = new Call();
    public boolean replied;
    public byte[] reply;

    /**
     * Marks the call as replied even when reply is null.
     */
    public void a(byte[] reply) {
        replied = true;
        this.reply = reply;
    }

    public static class Call {
        public Object p;
    }
}
