// Stand-in for the Mobile Ads SDK's AdListener: the callbacks an ad view reports to.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's AdListener, it lacks onAdOpened, onAdClosed and onAdLeftApplication.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
