package app.listeners;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.telvetia.app.activities.MainActivity;

/**
 * Holds only the MainActivity it was created with.
 */
public final class BottomNavListener implements BottomNavigationView.b_2 {
    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }
}
