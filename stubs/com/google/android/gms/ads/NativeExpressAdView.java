// Stand-in for the Mobile Ads SDK's native express ad view: it loads like the banner stand-in.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Ignores the adSize and adUnitId XML attributes that the SDK's view reads.
 */
public class NativeExpressAdView extends AdView {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
