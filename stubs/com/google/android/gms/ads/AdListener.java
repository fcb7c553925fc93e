/* Stand-in for Google Mobile Ads, which is not served here: the app only extends this class. */
package com.google.android.gms.ads;

/**
 * Declares none of the SDK's callbacks, such as onAdLoaded.
 */
public abstract class AdListener {
}
