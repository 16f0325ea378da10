/*
 * Empty class declaring no fields or methods of its own.
 */
package drm;

public class DrmError {
}
