/* A stand-in for the Google Mobile Ads SDK, which no registry serves. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
