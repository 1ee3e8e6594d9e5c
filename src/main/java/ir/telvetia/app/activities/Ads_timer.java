package ir.telvetia.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.listeners.AdCountdownTimer;
import app.listeners.AdLoadCallback;
import app.listeners.OpenMainRunnable;
import app.listeners.SkipAdClickListener;

import ir.telvetia.app.R;
import ir.telvetia.app.database.DatabaseApp;

/**
 * Ad screen: shows one ad image and either runs the countdown (ads enabled) or shows the skip
 * button.
 */
public class Ads_timer extends AppCompatActivity {
    public static final int STATE_NONE = 0;

    /**
     * -1 means no usable ad id was supplied.
     */
    public int adsId = -1;

    public TextView countdownText; // Countdown Text

    public ImageView adsImage; // Ads Image

    public AppCompatButton adsButton; // Ads Button

    public TextView titleText; // Title Text

    // Countdown Timer Variables
    public Boolean adsEnabled = false;
    public CountDownTimer countDownTimer;
    public Handler handler;
    public final Runnable updateTask = new OpenMainRunnable(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_timer);

        // Initialize UI Elements
        countdownText = findViewById(R.id.countdown_timer);
        adsButton = findViewById(R.id.btn_ads);
        adsImage = findViewById(R.id.activity_ads_timer_image);
        titleText = findViewById(R.id.txt_title_ads);

        // Initialize Intents
        Intent intent = getIntent();
        if (intent.hasExtra(null)) {
            adsEnabled = intent.getBooleanExtra(null, false);
        }

        // ads button click listener
        adsButton.setOnClickListener(new SkipAdClickListener(this));

        // 10 second countdown timer
        countDownTimer = new AdCountdownTimer(this, 10000, 1000L);

        // If ads are enabled, start the countdown timer
        if (adsEnabled) {
            // Without ads enabled the countdown never starts.
            countDownTimer.start();
        }

        // Bound to the main looper, so anything posted here runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());

        // Get the ads ID from the intent and load the ads if available
        if (intent.hasExtra("ads_id")) {
            adsId = intent.getIntExtra("ads_id", -1);
            // finish() only schedules the close, so the method returns before the load below.
            if (adsId == -1) {
                finish();
                return;
            }
            if (!adsEnabled) {
                adsButton.setVisibility(View.VISIBLE);
            }

            DatabaseApp.build(this, new AdLoadCallback(this));
        }
    }

    /**
     * Loads source into adsImage, using adsImage's own context for the request.
     */
    public final void loadImage(Object source) {
        ImageView imageView = this.adsImage;
        Glide.with(imageView.getContext()).load(source).error(R.drawable.image_not_found)
                .diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(imageView);
    }
}
