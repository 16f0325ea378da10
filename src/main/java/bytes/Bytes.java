/*
 * Returns a shallow array copy, so changing it leaves the input unchanged.
 */
package bytes;

public final class Bytes {
    public static byte[] copyOf(byte[] bytes) {
        return bytes.clone();
    }
}
