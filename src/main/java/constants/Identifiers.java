/*
 * Holds one shared UUID constant, DEFAULT_UUID, created once at class load.
 */
package constants;

import java.util.UUID;

public final class Identifiers {
    public static final UUID DEFAULT_UUID = new UUID(0L, 0L);
}
