/*
 * Dialog with no title bar that shows one notification's title and text from a custom layout and
 * closes from its button. The notification field must be set before the dialog is first shown,
 * since onCreate reads it to fill the views.
 */
package app.download;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import ir.telvetia.app.R;
import ir.telvetia.app.models.NotificationCurrent;

public class NotificationDialog extends Dialog implements View.OnClickListener {

    public AppCompatButton closeButton;
    public TextView titleView, bodyView;
    public NotificationCurrent notification;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_custom_dialog);

        this.closeButton = findViewById(R.id.cstDialog_image_close);
        this.titleView = findViewById(R.id.cstDialog_title);
        this.bodyView = findViewById(R.id.cstDialog_body);

        titleView.setText(notification.getTitle());
        bodyView.setText(notification.getText());

        this.closeButton.setOnClickListener(this);
    }

    public NotificationDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        // Any click routed to this listener ends in dismiss.
        if (v.getId() == R.id.cstDialog_image_close) {
            dismiss();
        }
        dismiss();
    }
}
