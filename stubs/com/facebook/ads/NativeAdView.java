// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): renders a native ad into a
// view. The stand-in never has a loaded ad, so it renders an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type {
        HEIGHT_100,
        HEIGHT_120
    }

    public static View render(Context context, NativeAd nativeAd, Type type, NativeAdViewAttributes attributes) {
        return new View(context);
    }
}
