// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not on the class path): the request
// the stand-in AppOpenAd takes; it carries nothing, since no ad is ever fetched.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
