package flags;

import java.util.HashSet;

/**
 * Set of integer flags with no added behaviour.
 */
public class FlagSet extends HashSet<Integer> {
}
