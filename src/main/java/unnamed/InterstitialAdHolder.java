/*
 * Loads one interstitial through the Mobile Ads SDK, using the unit id from resources, and keeps
 * it in a static field for other code to show. A failed load only raises a toast through
 * FitnessApplication.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import drzio.backpain.back.yoga.back.exercise.FitnessApplication;
import drzio.backpain.back.yoga.back.exercise.R;

/** Holds the interstitial that the next fourth exercise tap shows. */
public class InterstitialAdHolder {

    /**
     * Stays null until a load succeeds, and each later successful load replaces it. Because it is
     * static, it outlives the activity that loaded it.
     */
    public static InterstitialAd interstitialAd;

    public static void loadAd(Context context) {
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // AdfailToast uses the stored Application instance, so
                        // FitnessApplication.onCreate must already have run.
                        FitnessApplication.AdfailToast("Interstitial", String.valueOf(adError));
                    }
                });
    }
}
