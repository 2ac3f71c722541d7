/*
 * Robolectric tests that drive the exercise list built by Appstart_Activity and ExerciseAdapter.
 * They cover row contents and round headers, the detail sheet a tap opens and its previous and
 * next arrows, and the native ad in that sheet and its removal by preference. They also cover the
 * failure toast for an unknown ad server and the interstitial shown on the fourth tap. Each test
 * launches through StartApp, idles the main looper after every scroll or click so posted work has
 * run, and writes any preferences before start() so the activity reads them when it is created.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import drzio.backpain.back.yoga.back.exercise.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExerciseAdapterTest {

    /**
     * Replaced by each start(); row and tap need start() to have run first.
     */
    private RecyclerView list;

    private void start() {
        list = StartApp.list(StartApp.launch());
    }

    private View row(int position) {
        // Scrolling first makes the RecyclerView bind a holder for a row that is off screen.
        // Without the idle that follows, findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Dialog tap(int position) {
        row(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Relies on the adapter keeping the sheet it last opened in its package-visible dialog
        // field.
        return ((ExerciseAdapter) list.getAdapter()).dialog;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static SharedPreferences.Editor settings() {
        // Uses the same file and private mode (0) as AppPreferences, so values put here are what
        // the app reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", 0).edit();
    }

    @Test
    public void listShowsRoundHeadersAndExercises() {
        start();
        // Position 0 is the Round 1 header, so the first exercise is at 1. The Round 2 header sits
        // at 6, which puts exercises at positions 1 to 5 and starts round two at 7.
        View first = row(1);
        // The row title is expected in upper case, while the sheet in the next test expects "Cat
        // cow" for the same exercise.
        assertEquals("CAT COW", text(first.findViewById(R.id.excetitle)));
        assertEquals("00:30", text(first.findViewById(R.id.excetime)));
        assertNotNull(((ImageView) first.findViewById(R.id.exceimage)).getDrawable());
        assertEquals("PELVIC TILT", text(row(7).findViewById(R.id.excetitle)));
        assertEquals("Round 2", text(row(6).findViewById(R.id.roundtxt)));

        // A header with no round name for it keeps the text it had.
        ExerciseAdapter.RoundViewHolder header = (ExerciseAdapter.RoundViewHolder) list.findViewHolderForAdapterPosition(6);
        ((ExerciseAdapter) list.getAdapter()).bindRoundName(header, 2);
        assertEquals("Round 2", text(header.roundText));
        assertEquals("Round 1", text(row(0).findViewById(R.id.roundtxt)));
    }

    @Test
    public void tapOpensTheSheetOnTheExerciseAndCloseDismissesIt() {
        start();
        Dialog sheet = tap(1);
        assertTrue(sheet.isShowing());
        assertEquals("Cat cow", text(sheet.findViewById(R.id.cworkoutname)));
        assertEquals("On hands and knees, arch and round the back.", text(sheet.findViewById(R.id.cexcerdesc)));
        assertEquals("android.resource://drzio.backpain.back.yoga.back.exercise/raw/placeholder",
                shadowOf(sheet.<android.widget.VideoView>findViewById(R.id.cvidviewvid)).getVideoURIString());
        // Row 1, the first exercise after the header, is expected to show as position 1.
        assertEquals("1", text(sheet.findViewById(R.id.currentpos)));
        assertEquals("10", text(sheet.findViewById(R.id.totalno)));

        // Closing must actually dismiss the dialog, not just hide its content.
        sheet.findViewById(R.id.imgclose).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void arrowsMoveThroughExercisesAndStopAtTheFirst() {
        start();
        Dialog sheet = tap(1);
        ImageView previous = sheet.findViewById(R.id.prevexcer);
        // On the first exercise, previous leaves the position at 1 and keeps the current panel,
        // only dimming the arrow to alpha 60. A later move forward restores 255.
        previous.performClick();
        assertEquals("1", text(sheet.findViewById(R.id.currentpos)));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.currentview).getVisibility());
        assertEquals(60, previous.getImageAlpha());

        sheet.findViewById(R.id.nextexcer).performClick();
        assertEquals("2", text(sheet.findViewById(R.id.currentpos)));
        // A forward move is expected to fill the next panel (nworkoutname, nextview), and the
        // backward move below the previous panel (pworkoutname, previousview).
        assertEquals("Child pose", text(sheet.findViewById(R.id.nworkoutname)));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.nextview).getVisibility());
        assertEquals(255, previous.getImageAlpha());

        previous.performClick();
        assertEquals("1", text(sheet.findViewById(R.id.currentpos)));
        assertEquals("Cat cow", text(sheet.findViewById(R.id.pworkoutname)));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.previousview).getVisibility());
    }

    @Test
    public void sheetShowsANativeAdUnlessAdsAreRemoved() {
        start();
        // adframebottomDial is the sheet's ad slot. With ads on, its first child is a NativeAdView
        // filled from the stub loader's house ad.
        ViewGroup ads = tap(1).findViewById(R.id.adframebottomDial);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals("House ad", text(((NativeAdView) ads.getChildAt(0)).getHeadlineView()));

        // commit() writes synchronously, so the second start() already sees the flag.
        settings().putBoolean(AppConstants.REMOVE_ADS, true).commit();
        start();
        ads = tap(1).findViewById(R.id.adframebottomDial);
        // With ads removed, the slot is expected to be GONE and to have no child added.
        assertEquals(View.GONE, ads.getVisibility());
        assertEquals(0, ads.getChildCount());
    }

    @Test
    public void unknownAdServerGetsTheFailureToast() {
        // Under AppConstants.applyAdServer this value yields an empty native unit id, which the
        // stub AdLoader fails. The expected toast is the caller's label and the error joined by
        // AdfailToast.
        settings().putString(AppConstants.AD_SERVER, "elsewhere").commit();
        start();
        assertEquals(0, tap(1).<ViewGroup>findViewById(R.id.adframebottomDial).getChildCount());
        assertEquals("MainActivity Small Native: No ad unit id was given", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fourthTapShowsTheInterstitialAndClosingItLoadsTheNext() {
        start();
        // Kept so the test can check that closing the ad leaves a different instance behind.
        InterstitialAd shown = InterstitialAdHolder.interstitialAd;
        // Three taps on the same row each leave the sheet as the latest dialog. The tap on row 2
        // is the fourth, so the interstitial dialog opens over its sheet.
        for (int i = 0; i < 3; i++) {
            assertSame(tap(1), ShadowDialog.getLatestDialog());
        }
        Dialog sheet = tap(2);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotSame(sheet, ad);
        assertTrue(ad.isShowing());

        // The stub interstitial's content is a TextView that dismisses on click. The asserts
        // expect that dismissal to trigger a fresh load into InterstitialAdHolder.
        ad.<ViewGroup>findViewById(android.R.id.content).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isShowing());
        assertNotNull(InterstitialAdHolder.interstitialAd);
        assertNotSame(shown, InterstitialAdHolder.interstitialAd);
    }

    @Test
    public void nativeAdWithNoIconHidesTheIconButKeepsItsSpace() {
        // Inflated with a null parent, outside any list, so populateNativeAd is tested on its own.
        NativeAdView adView = (NativeAdView) StartApp.launch().getLayoutInflater().inflate(R.layout.ad_content_small, null);
        // A null icon is expected to make the icon view INVISIBLE rather than GONE, so it keeps
        // its space in the layout.
        ExerciseAdapter.populateNativeAd(new NativeAd("Headline", "Body", "Open", Collections.emptyList(), null), adView);
        assertEquals(View.INVISIBLE, adView.getIconView().getVisibility());
    }
}
