package app.listeners;

import android.graphics.drawable.Drawable;

import ir.telvetia.app.activities.ScreenSplash;
import ir.telvetia.app.models.AdsModel;

/**
 * Either outcome schedules navigation, so the splash moves on whether or not the image loads.
 */
public class AdImageTarget extends c.b.a.q.h.c_2 {
    public final AdsResponseCallback owner;
    public final AdsModel ad;

    public AdImageTarget(AdsResponseCallback owner, AdsModel ad) {
        this.owner = owner;
        this.ad = ad;
    }

    // Image is ready: continue with the ad
    @Override
    public void c(Object resource, c.b.a.q.i.b_2 transition) {
        ScreenSplash.scheduleNavigation(owner.splash, this.ad);
    }

    // Continue without an ad
    @Override
    public void d(Drawable errorDrawable) {
        ScreenSplash.scheduleNavigation(owner.splash, null);
    }

    @Override
    public void g(Drawable placeholder) {
    }
}
