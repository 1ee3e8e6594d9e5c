/*
 * Splash screen: on creation it requests ads through Retrofit with arguments 0 and 1, then plays
 * entry animations on the logo and three texts. The request's outcome goes to AdsResponseCallback.
 * scheduleNavigation is the static hook that, given the activity and an AdsModel, posts a
 * SplashNavigationRunnable to run 2.9 seconds later on the main thread.
 */
package ir.telvetia.app.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AdsResponseCallback;
import app.listeners.SplashNavigationRunnable;
import app.util.CharterItemsProvider;

import ir.telvetia.app.R;
import ir.telvetia.app.interfaces.RetrofitClient;
import ir.telvetia.app.models.AdsModel;

public class ScreenSplash extends AppCompatActivity {

    public Animation topAnim, bottomAnim;
    public ImageView logoImage;
    public TextView headerText, siteTitleText, titleText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_splash);

        // Create service for retrofit
        RetrofitClient service = CharterItemsProvider.getService(RetrofitClient.class);

        // Request ads for the splash screen
        service.getAllAds(0L, 1L).enqueue(new AdsResponseCallback(this));

        //animations
        topAnim = AnimationUtils.loadAnimation(this, R.anim.top_animation);
        bottomAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_animation);

        //hooks
        logoImage = findViewById(R.id.Screen_Splash_imageView_logo);
        headerText = findViewById(R.id.Screen_Splash_hed);
        siteTitleText = findViewById(R.id.Screen_Splash_title_site);
        titleText = findViewById(R.id.Screen_Splash_title);

        // The logo and header share one Animation object and the two titles share the other, so
        // each pair moves in step.
        logoImage.setAnimation(topAnim);
        headerText.setAnimation(topAnim);
        siteTitleText.setAnimation(bottomAnim);
        titleText.setAnimation(bottomAnim);
    }

    /**
     * Static and given the activity explicitly; it builds its own main-looper Handler, so it can
     * be called from any thread.
     */
    public static void scheduleNavigation(ScreenSplash activity, AdsModel ads) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new SplashNavigationRunnable(activity, ads), 2900);
    }

}
