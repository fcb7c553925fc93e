/* Stand-in for the Facebook Audience Network SDK, which is not served here: no ads are fetched. */
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Answers loadAd() on the main thread after a network's delay, to the listener set by then, unless
 * destroyed: the test ad when a network is connected, else a network error.
 */
abstract class LoadableAd implements Ad {
    static final long DELAY_MS = 500;
    final Context context;
    AdListener listener;
    private boolean destroyed;

    LoadableAd(Context context) {
        this.context = context;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                NetworkInfo network = ((ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // Only connectivity decides here, while the SDK asks its servers and can also fail
                // with no fill.
                if (network != null && network.isConnected()) {
                    listener.onAdLoaded(LoadableAd.this);
                } else {
                    listener.onError(LoadableAd.this, AdError.NETWORK_ERROR);
                }
            }
        }, DELAY_MS);
    }

    /** A destroyed ad answers no more. */
    public void destroy() {
        destroyed = true;
    }
}
