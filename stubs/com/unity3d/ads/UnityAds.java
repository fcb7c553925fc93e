/* Stand-in for the Unity Ads SDK, which is not served here: no video is fetched or played. */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * The service answers on the main thread. initialize() makes the one placement, the rewarded video
 * of a new game, ready after a network's delay when a network is connected, and reports an error
 * when none is; show() logs the placement and plays it to its end.
 */
public final class UnityAds {
    private static final String PLACEMENT = "rewardedVideo";
    private static final long DELAY_MS = 500;
    private static IUnityAdsListener listener;
    private static boolean ready;

    public enum FinishState {
        COMPLETED
    }

    public enum UnityAdsError {
        INITIALIZE_FAILED
    }

    /**
     * gameId is ignored, whereas the SDK identifies the game by it.
     */
    public static void initialize(final Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) activity
                        .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                ready = network != null && network.isConnected();
                if (ready) {
                    listener.onUnityAdsReady(PLACEMENT);
                } else {
                    listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No network connection");
                }
            }
        }, DELAY_MS);
    }

    public static boolean isReady(String placementId) {
        return ready && PLACEMENT.equals(placementId);
    }

    public static void show(Activity activity, final String placementId) {
        Log.i("UnityAds", "show " + placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUnityAdsStart(placementId);
                // The activity is unused and no ad screen opens, and the finish is always
                // COMPLETED, whereas the SDK may also report SKIPPED or ERROR.
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}
