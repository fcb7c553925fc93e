/* Stand-in for the Unity Ads SDK, which is not served here: no video is fetched or played. */
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);

    void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message);
}
