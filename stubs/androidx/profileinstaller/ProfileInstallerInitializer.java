// Stand-in for AndroidX's profile installer initializer, which DispatchTask kind 24 receives.
package androidx.profileinstaller;

/**
 * Empty here, unlike AndroidX's, which implements Initializer.
 */
public class ProfileInstallerInitializer {
}
