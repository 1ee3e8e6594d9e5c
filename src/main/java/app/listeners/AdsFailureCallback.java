package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.download.FailureHandler;

import ir.telvetia.app.activities.MainActivity;

import retrofit2.Response;

public final class AdsFailureCallback implements FailureHandler {
    public final AdsResponseCallback owner;

    public AdsFailureCallback(AdsResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void handleError(String message, Response response) {
        // message and response are ignored. Every error leads to the same MainActivity start and
        // long toast, both using the splash as context.
        // Redirect to MainActivity on error
        Intent i = new Intent(owner.splash, MainActivity.class);
        owner.splash.startActivity(i);
        Toast.makeText(owner.splash,
                "\u062e\u0637\u0627! \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0633\u0631\u0648\u0631 \u0628\u0627 \u0645\u0634\u06a9\u0644\u06cc \u0645\u0648\u0627\u062c\u0647 \u0627\u0633\u062a \u0644\u0637\u0641\u0627 \u0628\u0639\u062f\u0627 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f. ",
                Toast.LENGTH_LONG).show();
    }
}
