/*
 * Builds the start screen entirely in code. It reads four parallel resource arrays (names, times,
 * descriptions and images) into Daymodals models. It shows them in a RecyclerView through
 * ExerciseAdapter along with the round names. Unless the saved remove-ads flag is set, it also
 * starts loading the interstitial that InterstitialAdHolder keeps.
 */
package drzio.backpain.back.yoga.back.exercise.Activity;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import drzio.backpain.back.yoga.back.exercise.R;
import drzio.backpain.back.yoga.back.exercise.models.Daymodals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppConstants;
import unnamed.AppPreferences;
import unnamed.ExerciseAdapter;
import unnamed.InterstitialAdHolder;

public class Appstart_Activity extends Activity {

    /**
     * Written by AppConstants.applyAdServer. It is static, so every activity instance shares it,
     * and it stays null until that method runs.
     */
    public static String nativeAdId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = getResources();
        String[] names = res.getStringArray(R.array.exercise_names);
        String[] times = res.getStringArray(R.array.exercise_times);
        String[] descriptions = res.getStringArray(R.array.exercise_descriptions);
        TypedArray images = res.obtainTypedArray(R.array.exercise_images);
        // Every exercise gets the same URI, which points at the raw resource named placeholder in
        // this package.
        String videoUrl = "android.resource://" + getPackageName() + "/raw/placeholder";
        List<Daymodals> exercises = new ArrayList<>();
        // The arrays are read by the same index, so times and descriptions must hold at least as
        // many entries as names, or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            exercises.add(new Daymodals(names[i], times[i], images.getResourceId(i, 0), descriptions[i], videoUrl));
        }
        // The TypedArray must be recycled once it has been read; the resource ids were already
        // copied into the models above.
        images.recycle();
        ArrayList<String> roundNames = new ArrayList<>(Arrays.asList(res.getStringArray(R.array.round_names)));

        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ExerciseAdapter(this, exercises, this, roundNames, 0));
        // The bare list is the whole content view, and StartApp.list depends on this when it takes
        // child 0 of android.R.id.content.
        setContentView(list);

        // A flag that was never saved reads as false, so ads load by default.
        if (!new AppPreferences(this).getBoolean(AppConstants.REMOVE_ADS)) {
            InterstitialAdHolder.loadAd(this);
        }
    }
}
