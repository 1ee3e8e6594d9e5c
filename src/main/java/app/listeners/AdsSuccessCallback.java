package app.listeners;

import android.graphics.Bitmap;

import app.download.SuccessHandler;

import ir.telvetia.app.activities.ScreenSplash;
import ir.telvetia.app.database.DatabaseApp;
import ir.telvetia.app.models.AdsModel;

import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public final class AdsSuccessCallback implements SuccessHandler {
    public final AdsResponseCallback owner;

    public AdsSuccessCallback(AdsResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result, Response response) {
        AdsResponseCallback callback = this.owner;
        List data = (List) result;

        // A null or empty list ends here: nothing is saved, and no image load starts.
        if (data == null || data.isEmpty()) {
            return;
        }

        // The whole list is saved, but only the first ad's image is loaded.
        AdsModel ad = (AdsModel) data.get(0);

        // Save to local DB Async
        DatabaseApp.build(callback.splash, new AdsInsertTask(callback, data));

        // Load Image with Glide, tied to the ScreenSplash activity
        ScreenSplash splash = callback.splash;
        // Throws NullPointerException with this message if splash is null, before any load starts.
        Objects.requireNonNull(splash,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        c.b.a.i requestManager = c.b.a.b_2.b(splash).g.c(splash);

        c.b.a.h_2 builder = new c.b.a.h_2(requestManager.b_4, requestManager, Bitmap.class, requestManager.c_4)
                .a(c.b.a.i.m);
        builder.G = "http://ads.example/backend/public/storage/uploadedFiles/advertisement/"
                + ad.getImage_file_name();
        builder.J = true;

        c.b.a.h_2 cachedBuilder = (c.b.a.h_2) builder.d(c.b.a.m.u.k.a);

        // The target schedules the next screen both when the image loads and when it fails.
        AdImageTarget target = new AdImageTarget(callback, ad);

        cachedBuilder.u(target, null, cachedBuilder, c.b.a.s.e_2.a);
    }
}
