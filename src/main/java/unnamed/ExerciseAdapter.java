/*
 * Shows a workout as a RecyclerView list where a round-name header starts every group of six rows,
 * followed by exercise rows each with a Glide-loaded image, name and time. Tapping an exercise
 * opens a full-screen dialog that plays that exercise's video on loop and lets the user step
 * backward and forward through the whole list. The arrow handlers and the bind methods share the
 * position field and the panel and video fields. Every fourth tap also shows a shared interstitial
 * ad if one is loaded. Each sheet loads a small native ad into its footer unless the remove-ads
 * preference is set.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import drzio.backpain.back.yoga.back.exercise.Activity.Appstart_Activity;
import drzio.backpain.back.yoga.back.exercise.FitnessApplication;
import drzio.backpain.back.yoga.back.exercise.R;
import drzio.backpain.back.yoga.back.exercise.models.Daymodals;

import java.util.ArrayList;
import java.util.List;

/**
 * The context is cast to Activity when showing the interstitial and when inflating the ad view, so
 * it is expected to be an Activity.
 */
public class ExerciseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int VIEW_TYPE_ROUND = 0;
    public final Context context;
    public final int VIEW_TYPE_EXERCISE = 1;
    public List<Daymodals> exercises = new ArrayList<>();
    public Activity activity;
    public ArrayList<String> roundNames=new ArrayList<>();
    public int startRound;
    /**
     * Rows per group, header included; the constructor fixes it at 6, so each round header is
     * followed by five exercise rows.
     */
    public int groupSize;
    public AppPreferences adSettings;
    public Dialog dialog;
    public int position; // current position in the exercises list
    /**
     * Three alternative panels of the sheet. Moving back shows previousView and moving forward
     * shows nextView, so currentView is seen only until the first arrow tap.
     */
    public LinearLayout previousView, currentView, nextView;
    public TextView positionText;
    /**
     * Each stays null until its matching bind method has run once; the arrow handlers check for
     * null before toggling visibility.
     */
    public VideoView previousVideo, currentVideo, nextVideo;
    /**
     * Counts exercise taps across all rows; it is reset to 0 on the tap that shows the
     * interstitial.
     */
    public int clickCount;
    public NativeAd nativeAd; // the sheet's ad, destroyed when the next sheet's ad loads

    public ExerciseAdapter(Context context, List<Daymodals> exercises, Activity activity, ArrayList<String> round, int startRound) {
        this.context = context;
        this.exercises = exercises;
        this.activity=activity;
        this.roundNames=round;
        this.startRound=startRound;
        this.groupSize=6;


        adSettings = new AppPreferences(context);


    }

    @Override
    public int getItemCount() {

        // Assumes roundNames holds one entry per group. For example, 10 exercises with 2 round
        // names give 12 rows, with headers at rows 0 and 6.
        return exercises.size() + roundNames.size();

    }

    @Override
    public int getItemViewType(int position) {
        // Every sixth row, starting at 0, is a header; for example, rows 0, 6 and 12.
        return position % groupSize == 0 ? VIEW_TYPE_ROUND : VIEW_TYPE_EXERCISE;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_ROUND:
                // The header at row 12 reads roundNames index 2.
                bindRoundName((RoundViewHolder) holder, position / groupSize);

                break;
            case VIEW_TYPE_EXERCISE:
                bindExercise((ExerciseViewHolder) holder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Runs for every new holder, passing the ad server value stored in preferences.
        AppConstants.applyAdServer(context, adSettings.getString(AppConstants.AD_SERVER));

        switch (viewType) {
            case VIEW_TYPE_ROUND:
                holder = new RoundViewHolder(inflater.inflate(R.layout.item_roundnames, parent, false));
                break;
            case VIEW_TYPE_EXERCISE:
                holder = new ExerciseViewHolder(inflater.inflate(R.layout.item_excerciselist, parent, false));
                break;
        }
        // Stays null if viewType matches neither constant.
        return holder;
    }


    public class RoundViewHolder extends RecyclerView.ViewHolder {
        public TextView roundText;

        public RoundViewHolder(View view) {
            super(view);
            roundText = view.findViewById(R.id.roundtxt);
        }
    }

    public class ExerciseViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, timeText;
        public ImageView imageView;
        public RelativeLayout layout;


        public ExerciseViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.excerlayout);
            titleText = view.findViewById(R.id.excetitle);
            timeText = view.findViewById(R.id.excetime);
            imageView = view.findViewById(R.id.exceimage);
        }
    }




    /**
     * Any exception from the lookup, such as an index past roundNames, is only printed, and the
     * recycled text is left as it was.
     */
    public final void bindRoundName(RoundViewHolder holder, int position) {

        try {
            holder.roundText.setText(roundNames.get(position));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public final void bindExercise(ExerciseViewHolder holder, int position) {

      // Subtracts the headers at or before this row, plus one. Row 7 gives 7 - 1 - 1 = 5, the
      // sixth exercise; row 1 gives 0.
      final int exercisePosition=position -(position/groupSize)-1;
       final Daymodals daymodals=exercises.get(exercisePosition);

        RequestOptions options =
                new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Glide is tied to the application instance rather than the row, and it caches both
        // original and transformed images on disk.
        com.bumptech.glide.Glide.with(FitnessApplication.getInstance()).load(daymodals.getImage()).apply(options).into(holder.imageView);

        holder.titleText.setText(daymodals.getName().toUpperCase());
        holder.timeText.setText(daymodals.getTime());
        // exercisePosition is captured per bind, so a recycled row opens the exercise it was last
        // bound to.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




                // The first three taps only count up from 0 to 3. The fourth tap finds 3, resets
                // the count, opens the sheet and then shows the interstitial over it if one is
                // loaded.
                if (clickCount == 3) {
                    clickCount = 0;
                    openExerciseSheet(exercisePosition);


                        // show interstitial ad
                        if (InterstitialAdHolder.interstitialAd != null)
                        {
                            // The ad is shown on the Activity cast from context, and the callback
                            // is attached to the same shared instance right after.
                            InterstitialAdHolder.interstitialAd.show((Activity) context);
                            InterstitialAdHolder.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
                            {
                                @Override
                                public void onAdDismissedFullScreenContent()
                                {
                                    super.onAdDismissedFullScreenContent();
                                    // The shared ad is cleared and a fresh one is requested, so a
                                    // later fourth tap uses a new ad.
                                    InterstitialAdHolder.interstitialAd = null;
                                    InterstitialAdHolder.loadAd(context);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError)
                                {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    // On failure the holder is cleared but no new ad is requested
                                    // here, so the ad check is skipped until something else sets
                                    // it again.
                                    InterstitialAdHolder.interstitialAd = null;
                                }

                                @Override
                                public void onAdShowedFullScreenContent()
                                {
                                    super.onAdShowedFullScreenContent();
                                }
                            });


                    }
                } else {
                    clickCount++;
                    openExerciseSheet(exercisePosition);



                }

            }
        });
    }
    @SuppressLint("BASEURL")
    public void openExerciseSheet(int index) {
        // Each call inflates a fresh sheet and points the shared view fields at it. The stored
        // index lets both arrow handlers and the binds work from one position.
        this.position = index;
        final View view = activity.getLayoutInflater().inflate(R.layout.bottom_sheet, null);
        previousView=view.findViewById(R.id.previousview);
        currentView=view.findViewById(R.id.currentview);
        nextView=view.findViewById(R.id.nextview);
        ImageView imgclose = view.findViewById(R.id.imgclose);
        ImageView previousexcer=view.findViewById(R.id.prevexcer);

        ImageView nextexcer=view.findViewById(R.id.nextexcer);
        positionText=view.findViewById(R.id.currentpos);
        final TextView totalno=view.findViewById(R.id.totalno);
        // The total counts exercises only, with headers excluded; the shown position is 1-based.
        totalno.setText(String.valueOf(exercises.size()));
        positionText.setText(String.valueOf(position+1));
        LinearLayout adcontainer = view.findViewById(R.id.adframebottomDial);
        // The ad loads asynchronously into the footer container; with remove-ads set, the
        // container is left as inflated.
        if (!adSettings.getBoolean(AppConstants.REMOVE_ADS)) {
            loadSmallNativeAd(context, adcontainer);// for dialog
        }

        // An alpha of 60 out of 255 dims an arrow at either end of the list; a one-item list dims
        // both arrows.
        if(position==0){
           previousexcer.setImageAlpha(60);

        }
        if(position==exercises.size()-1){
            nextexcer.setImageAlpha(60);

        }


        previousexcer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the first exercise, the tap does nothing but re-dim the arrow.
                if(position==0){
                    previousexcer.setImageAlpha(60);


                }else {

                   // The arrow is dimmed before moving because index 1 becomes 0 after the
                   // decrement.
                   if (position==1){
                       previousexcer.setImageAlpha(60);


                   }

                   previousView.setVisibility(View.VISIBLE);
                   currentView.setVisibility(View.GONE);
                   nextView.setVisibility(View.GONE);

                   // Video fields are null until their panel has been bound once, hence these
                   // checks.
                   if (previousVideo != null) {
                        previousVideo.setVisibility(View.VISIBLE);


                    }
                    if (currentVideo != null) {
                        currentVideo.setVisibility(View.GONE);

                    }
                    if (nextVideo != null) {
                        nextVideo.setVisibility(View.GONE);
                    }
                    nextexcer.setImageAlpha(255);
                   // The decrement must come before the label update and the bind so both use the
                   // new index.
                   position--;
                  positionText.setText(String.valueOf(position+1));
                   bindPreviousExercise(view,position);
                }}

        });

        nextexcer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At the last exercise, the tap only re-dims the arrow.
                if(position==exercises.size()-1){
                    nextexcer.setImageAlpha(60);


                }else {

                    // Index size-2 becomes the last index after the increment, so the arrow is
                    // dimmed ahead of the move.
                    if (position == exercises.size()-2){
                        nextexcer.setImageAlpha(60);


                    }

                    previousView.setVisibility(View.GONE);
                    currentView.setVisibility(View.GONE);
                    nextView.setVisibility(View.VISIBLE);
                    if (previousVideo != null) {
                        previousVideo.setVisibility(View.GONE);

                    }
                    if (currentVideo != null) {
                        currentVideo.setVisibility(View.GONE);

                    }
                    if (nextVideo != null) {
                        nextVideo.setVisibility(View.VISIBLE);
                    }
                    previousexcer.setImageAlpha(255);
                    // The increment must come before the label update and the bind so both use the
                    // new index.
                    position++;
                    positionText.setText(String.valueOf(position+1));
                    bindNextExercise(view,position);
                }}

        });



        // The current panel is bound before the dialog is created; playback begins once the player
        // is prepared.
        bindCurrentExercise(view, position);

        dialog = new Dialog(context, R.style.MaterialDialogSheet);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        // The window fills the screen and is anchored to the bottom edge.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismisses the dialog held in the shared field, which is the one created by the
                // latest openExerciseSheet call.
                dialog.dismiss();

            }
        });

    }

    /**
     * Fills the previous panel for the given index with its name, description and a looping video.
     * A video still playing from an earlier bind is paused before its URI is replaced, and
     * playback restarts in onPrepared once the new source is ready.
     */
    public void bindPreviousExercise(View view, int position) {
        TextView pworkoutname = view.findViewById(R.id.pworkoutname);
        TextView pexcerdesc = view.findViewById(R.id.pexcerdesc);
        previousVideo = view.findViewById(R.id.pvidviewvid);
        pworkoutname.setText(exercises.get(position).getName());
        pexcerdesc.setText(exercises.get(position).getDescription());
        adSettings.getString(AppConstants.AD_SERVER);
        if (previousVideo.isPlaying()) {
            previousVideo.pause();
            previousVideo.requestFocus();
        }
        Uri videoUri = Uri.parse(exercises.get(position).getVideoUrl());
        previousVideo.setVideoURI(videoUri);
        previousVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set on the MediaPlayer passed to onPrepared, so the clip repeats
                // until the view is stopped.
                mp.setLooping(true);
                previousVideo.start();
            }
        });
    }
    /**
     * Takes the same steps as bindPreviousExercise, but on the next panel's views.
     */
    public final void bindNextExercise(View view, int position) {
        TextView nworkoutname = view.findViewById(R.id.nworkoutname);
        TextView nexcerdesc = view.findViewById(R.id.nexcerdesc);
        nextVideo = view.findViewById(R.id.nvidviewvid);
        nworkoutname.setText(exercises.get(position).getName());
        nexcerdesc.setText(exercises.get(position).getDescription());
        adSettings.getString(AppConstants.AD_SERVER);

        if (nextVideo.isPlaying()) {
            nextVideo.pause();
            nextVideo.requestFocus();
        }
        Uri videoUri = Uri.parse(exercises.get(position).getVideoUrl());
        nextVideo.setVideoURI(videoUri);
        nextVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                nextVideo.start();
            }
        });
    }
    /**
     * Takes the same steps for the current panel; openExerciseSheet calls it once per sheet.
     */
    public void bindCurrentExercise(View view, int position) {
        TextView cworkoutname = view.findViewById(R.id.cworkoutname);
        TextView cexcerdesc = view.findViewById(R.id.cexcerdesc);
        currentVideo = view.findViewById(R.id.cvidviewvid);
        cworkoutname.setText(exercises.get(position).getName());
        cexcerdesc.setText(exercises.get(position).getDescription());
        adSettings.getString(AppConstants.AD_SERVER);
        if (currentVideo.isPlaying()) {
            currentVideo.pause();
            currentVideo.requestFocus();
        }
        Uri videoUri = Uri.parse(exercises.get(position).getVideoUrl());
        currentVideo.setVideoURI(videoUri);
        currentVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                currentVideo.start();
            }
        });
    }
    /**
     * Requests one native ad for the given container using the ad unit id held by
     * Appstart_Activity. The context must be an Activity, because the loaded callback casts it to
     * inflate the ad layout.
     */
    public void loadSmallNativeAd(Context context, final LinearLayout container) {


        AdLoader.Builder builder = new AdLoader.Builder(context, Appstart_Activity.nativeAdId);

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                // Only one native ad is kept: the previous sheet's ad is destroyed before the new
                // one takes its place in the field.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
                // Show the ad.
                container.setVisibility(View.VISIBLE);
                NativeAdView adView = (NativeAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.ad_content_small, null);
                populateNativeAd(unifiedNativeAd, adView);

                // Clearing first means the container never holds more than one ad view.
                container.removeAllViews();
                container.addView(adView);

            }
        });


        // Video ads start with sound.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

                // Load failures are only reported through the application's toast helper with a
                // fixed label; the container stays as it was.
                FitnessApplication.AdfailToast("MainActivity Small Native", String.valueOf(adError));

            }


        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Registers the asset views of the small ad layout with the NativeAdView and fills them from
     * the ad. setNativeAd is called last so the filled view is tied to the ad.
     */
    @SuppressLint("WrongConstant")
    public static void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {


        adView.setHeadlineView(adView.findViewById(R.id.ad_title_textview));

        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.ad_describe_textview));
        adView.setCallToActionView(adView.findViewById(R.id.ad_action_button));
        adView.setIconView(adView.findViewById(R.id.ad_icon_imageview));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        List<NativeAd.Image> images = nativeAd.getImages();
        // Only the first image is used; when there are none, the image view keeps its layout
        // default.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Some assets are null.
        NativeAd.Image icon = nativeAd.getIcon();

        // A missing icon is made invisible rather than gone, so the layout keeps its space.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);

    }
}
