/*
 * Empty frame type passed to data-store timeout blocks.
 */
package suspend;

public class SuspendFrame {
}
