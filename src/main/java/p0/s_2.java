/*
 * Host wrapper whose n field points to the loader store.
 */
package p0;

public class s_2 {
    public final Host p = new Host();

    public static class Host {
        public m_2 n;
    }
}
