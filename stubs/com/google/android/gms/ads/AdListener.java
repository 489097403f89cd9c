// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the banner callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
