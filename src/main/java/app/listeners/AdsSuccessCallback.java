package app.listeners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.download.SuccessHandler;

import ir.telvetia.app.activities.ScreenSplash;
import ir.telvetia.app.database.DatabaseApp;
import ir.telvetia.app.models.AdsModel;

import java.util.List;

import retrofit2.Response;

public final class AdsSuccessCallback implements SuccessHandler {
    public final AdsResponseCallback owner;

    public AdsSuccessCallback(AdsResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result, Response response) {
        List data = (List) result;

        // A null or empty list saves nothing and loads no image; the splash moves on without an ad.
        if (data == null || data.isEmpty()) {
            ScreenSplash.scheduleNavigation(owner.splash, null);
            return;
        }

        // The whole list is saved, but only the first ad's image is loaded.
        AdsModel ad = (AdsModel) data.get(0);

        // Save to local DB Async
        DatabaseApp.build(owner.splash, new AdsInsertTask(owner, data));

        // Load Image with Glide, tied to the ScreenSplash activity
        // The target schedules the next screen both when the image loads and when it fails.
        AdImageTarget target = new AdImageTarget(owner, ad);

        Glide.with(owner.splash).asBitmap().load("http://ads.example/backend/public/storage/uploadedFiles/advertisement/"
                + ad.getImage_file_name()).diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
    }
}
