package app.listeners;

import com.google.android.material.navigation.NavigationView;

import ir.telvetia.app.activities.MainActivity;

/**
 * Holds only the MainActivity it was created with.
 */
public class NavListener implements NavigationView.a_2 {
    public final MainActivity activity;

    public NavListener(MainActivity activity) {
        this.activity = activity;
    }
}
