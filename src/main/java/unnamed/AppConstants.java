/*
 * Holds the preference keys shared by the app and its tests, and turns the saved ad-server setting
 * into the native ad unit id stored on Appstart_Activity.
 */
package unnamed;

import android.content.Context;

import drzio.backpain.back.yoga.back.exercise.Activity.Appstart_Activity;
import drzio.backpain.back.yoga.back.exercise.R;

public class AppConstants {

    public static final String AD_SERVER = "ad_server";
    public static final String REMOVE_ADS = "remove_ads";

    /** AdMob, which an empty setting means too, is the one known server; any other gets no unit. */
    public static void applyAdServer(Context context, String adserver) {
        boolean admob = adserver.isEmpty() || adserver.equals("admob");
        // For example, "elsewhere" stores an empty id, which the tests expect to end in a "No ad
        // unit id was given" failure toast.
        Appstart_Activity.nativeAdId = admob ? context.getString(R.string.admob_native_id) : "";
    }
}
