// Stand-in for Google Play services' Status, which StatusCallback receives.
package com.google.android.gms.common.api;

/**
 * No code or message here, unlike Play services' Status.
 */
public class Status {
}
