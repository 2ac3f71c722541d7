/* A stand-in for the Google Mobile Ads SDK, which no registry serves. */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import java.util.List;

public class NativeAd {

    private final String headline, body, callToAction;
    private final List<Image> images;
    private final Image icon;

    /**
     * The SDK's NativeAd is abstract with no public constructor; here tests build ads directly.
     */
    public NativeAd(String headline, String body, String callToAction, List<Image> images, Image icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.images = images;
        this.icon = icon;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /** Frees the ad; this stand-in holds nothing to free. */
    public void destroy() {
    }

    public List<Image> getImages() {
        return images;
    }

    public Image getIcon() {
        return icon;
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
