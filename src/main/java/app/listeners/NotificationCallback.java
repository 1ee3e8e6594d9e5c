/*
 * Fetches the notification for MainActivity: a successful response with a body stores its
 * notification in the activity's notificationDialog and shows that dialog.
 */
package app.listeners;

import ir.telvetia.app.activities.MainActivity;
import ir.telvetia.app.models.NotificationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationCallback implements Callback<NotificationResponse> {
    public final MainActivity activity;

    public NotificationCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
        // An error status or an empty body shows nothing.
        if (response.isSuccessful() && response.body() != null) {

            activity.notificationDialog.notification = response.body().getNotification();

            activity.notificationDialog.show();

        }
    }

    @Override
    public void onFailure(Call<NotificationResponse> call, Throwable t) {
        // A network failure only prints the stack trace.
        t.printStackTrace();
    }
}
