/* Stand-in for the Facebook Audience Network SDK, which is not served here: no ads are fetched. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Lays out a native ad in a ready-made view: here its title, at the type's height.
 */
public class NativeAdView {

    public enum Type {
        HEIGHT_120(120);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    public static View render(Context context, NativeAd nativeAd, Type type) {
        // Unlike the SDK's template, no icon or call-to-action button is added.
        TextView view = new TextView(context);
        view.setText(nativeAd.getAdTitle());
        view.setHeight((int) (type.height * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
