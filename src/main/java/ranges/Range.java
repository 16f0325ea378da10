/*
 * Empty type returned by segment index lookups.
 */
package ranges;

public class Range {
}
