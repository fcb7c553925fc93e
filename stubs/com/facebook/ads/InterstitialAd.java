/* Stand-in for the Facebook Audience Network SDK, which is not served here: no ads are fetched. */
package com.facebook.ads;

import android.content.Context;

/**
 * A full-screen ad. show() reports it displayed; nothing is drawn.
 */
public class InterstitialAd extends LoadableAd {

    public InterstitialAd(Context context, String placementId) {
        super(context);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true even when no ad loaded, where the SDK returns false.
     */
    public boolean show() {
        ((InterstitialAdListener) listener).onInterstitialDisplayed(this);
        return true;
    }
}
