/* Stand-in for the Facebook Audience Network SDK, which is not served here: no ads are fetched. */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a native ad's image or video: here a plain block of colour.
 */
public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only sets a colour, where the SDK's view renders the ad's image or video.
        setBackgroundColor(0xff90caf9);
        setContentDescription(nativeAd.getAdTitle());
    }
}
