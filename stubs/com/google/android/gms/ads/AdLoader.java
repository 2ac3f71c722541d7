/* A stand-in for the Google Mobile Ads SDK, which no registry serves. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Collections;

public class AdLoader {

    private String adUnitId;
    private NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private AdListener adListener;

    /** An empty ad unit id fails; any other gets a plain house ad. */
    public void loadAd(AdRequest request) {
        if (adUnitId.isEmpty()) {
            adListener.onAdFailedToLoad(new LoadAdError("No ad unit id was given"));
            return;
        }
        NativeAd.Image image = new NativeAd.Image(new ColorDrawable(0xFF90CAF9));
        NativeAd.Image icon = new NativeAd.Image(new ColorDrawable(0xFF1565C0));
        nativeAdListener.onNativeAdLoaded(new NativeAd("House ad", "An ad from the stand-in SDK.", "Open",
                Collections.singletonList(image), icon));
    }

    public static class Builder {
        private final AdLoader loader = new AdLoader();

        public Builder(Context context, String adUnitId) {
            loader.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loader.nativeAdListener = listener;
            return this;
        }

        /**
         * Options are ignored here.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            loader.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}
