/* Stand-in for the Facebook Audience Network SDK, which is not served here: no ads are fetched. */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * The ad's AdChoices mark.
 */
public class AdChoicesView extends TextView {

    /**
     * Shows fixed text and ignores its arguments, where the SDK's view shows the AdChoices icon.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
