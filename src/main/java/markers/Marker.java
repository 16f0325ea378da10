/*
 * Empty type whose instances act as identity markers, such as Symbols.NULL.
 */
package markers;

public class Marker {
}
