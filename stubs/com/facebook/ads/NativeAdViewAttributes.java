// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): colours of a rendered native
// ad. The stand-in renders no ad, so the colours are not kept.
package com.facebook.ads;

public class NativeAdViewAttributes {
    public void setBackgroundColor(int color) {
    }

    public void setTitleTextColor(int color) {
    }

    public void setDescriptionTextColor(int color) {
    }

    public void setButtonBorderColor(int color) {
    }

    public void setButtonTextColor(int color) {
    }
}
