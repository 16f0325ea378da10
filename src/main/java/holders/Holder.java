/*
 * Looks up stored fragments by string key, giving null when a key is absent.
 */
package holders;

import java.util.HashMap;

public class Holder {
    public final HashMap<String, Object> fragments = new HashMap<>();

    public Object findByKey(String key) {
        return fragments.get(key);
    }
}
