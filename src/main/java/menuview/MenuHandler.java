/*
 * Empty interface declaring no methods.
 */
package menuview;

public interface MenuHandler {
}
