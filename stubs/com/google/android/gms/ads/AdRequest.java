// Stand-in for the Mobile Ads SDK's AdRequest, which no registry here serves: an empty request.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code an ad view reports when it cannot reach the ad server. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    /**
     * Unlike the SDK's builder, this one has no addTestDevice or addKeyword, and build returns a
     * request that carries nothing.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
