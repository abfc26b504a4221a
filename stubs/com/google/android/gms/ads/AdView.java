// Stand-in for the Mobile Ads SDK's banner view. No ad service is reachable here, so loadAd serves
// no ad: like an SDK that can't reach its server, it posts onAdFailedToLoad with a network error to
// the listener the view holds by then.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends View, whereas the SDK's AdView is a ViewGroup that holds the ad.
 */
public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * The request is ignored and no ad ever loads. The SDK fetches an ad and may call onAdLoaded;
     * this stub only reports a network error, posted to the main looper so it arrives after loadAd
     * returns.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }
}
