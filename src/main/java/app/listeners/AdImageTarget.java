/*
 * Receives a Glide bitmap load for one ad and moves the splash screen on either way: success
 * schedules navigation with this ad, failure schedules it with null so the app continues without
 * an ad.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import ir.telvetia.app.activities.ScreenSplash;
import ir.telvetia.app.models.AdsModel;

public class AdImageTarget extends CustomTarget<Bitmap> {
    public final AdsResponseCallback owner;
    public final AdsModel ad;

    public AdImageTarget(AdsResponseCallback owner, AdsModel ad) {
        this.owner = owner;
        this.ad = ad;
    }

    // Image is ready: continue with the ad
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The bitmap itself is not kept; the load only decides whether the ad is passed on.
        ScreenSplash.scheduleNavigation(owner.splash, this.ad);
    }

    // Continue without an ad
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        ScreenSplash.scheduleNavigation(owner.splash, null);
    }

    /**
     * Nothing here holds the bitmap, so there is nothing to release when the request is cleared.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
