/*
 * The main screen: four fragment pages in a ViewPager, a bottom navigation bar, a side drawer and
 * a toolbar restyled per page. onCreate prepares the notification dialog, starts an asynchronous
 * notification request, wires the pager and both navigation listeners, and collapses the app bar
 * three seconds later. When the pager settles on a page, PageChangeListener sets that page's title
 * and color through applyPageStyle; when a page is selected it raises navSyncing and selects the
 * matching bottom-nav item. Back presses return to page 0 first, then ask for a second press
 * before exiting.
 */
package ir.telvetia.app.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import app.adapters.TabsPagerAdapter;
import app.listeners.BottomNavListener;
import app.listeners.ClearFlagRunnable;
import app.listeners.NavListener;
import app.listeners.NotificationCallback;
import app.listeners.ResetMainFlagRunnable;
import app.download.NotificationDialog;
import app.fragments.site.HomeFragment;
import app.fragments.site.InstructionsFragment;
import app.fragments.site.NewsFragment;
import app.fragments.site.SiteFragment;
import app.util.CharterItemsProvider;

import ir.telvetia.app.R;
import ir.telvetia.app.interfaces.RetrofitClient;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public AppBarLayout appBar;
    public View animView;
    public BottomNavigationView bottomNav;
    public ViewPager viewPager;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Set by the first back press on page 0; while it is true, the next back press on page 0 goes
     * to super.onBackPressed and exits.
     */
    public Boolean backPressedOnce = false;
    /**
     * Set to true in onPageSelected just before bottomNav is changed from code;
     * ResetMainFlagRunnable is posted 200 ms later.
     */
    public boolean navSyncing = false;
    public NotificationDialog notificationDialog;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Color of the page currently shown; applyPageStyle paints it on appBar as the backdrop while
     * animView takes the new color.
     */
    public int toolbarColor = Color.WHITE;

    public static void applyPageStyle(MainActivity activity, String title, int color) {
        int oldColor = activity.toolbarColor;
        activity.toolbar.setTitle(title);
        // The appBar is given the previous page's color, not the new one; it catches up only on
        // the next call, which reads the stored color. Moving from page 0 to page 1 paints
        // toolBarHome on appBar and toolBarNews on animView and the status bar.
        activity.appBar.setBackgroundColor(oldColor);
        activity.animView.setBackgroundColor(color);
        activity.getWindow().setStatusBarColor(color);
        activity.animView.clearAnimation();
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.toolbar_home_scale_anim);
        activity.animView.setAnimation(anim);
        anim.start();
        // setSupportActionBar is called again on every page change, so the home button settings
        // and the drawer toggle are rebuilt right after it.
        activity.setSupportActionBar(activity.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // Each call builds a fresh toggle, so the previous one is removed first; otherwise every
        // page change would add one more listener to drawerLayout.
        if (activity.drawerToggle != null) {
            Objects.requireNonNull(activity.drawerLayout);
            activity.drawerLayout.removeDrawerListener(activity.drawerToggle);
        }
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, activity.drawerLayout, activity.toolbar, 0, 0);
        activity.drawerToggle = toggle;
        // syncState makes the toggle's icon match the drawer's current open or closed state.
        toggle.syncState();
        Objects.requireNonNull(activity.drawerLayout);
        activity.drawerLayout.addDrawerListener(activity.drawerToggle);
        // Stored last so that oldColor at the top of the next call is this page's color.
        activity.toolbarColor = color;
    }

    @Override
    public void onBackPressed() {
        // Order of handling: leave any non-home page first, then warn once, then let the default
        // back action run.
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        } else if (!backPressedOnce) {
            backPressedOnce = true;
            Toast.makeText(this, "برای خروج مجدد لمس کنید!", Toast.LENGTH_LONG).show();
            // ClearFlagRunnable is given this activity and runs on the main thread 1000 ms after
            // the first press.
            handler.postDelayed(new ClearFlagRunnable(this), 1000);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        this.notificationDialog = new NotificationDialog(this);
        // A transparent window background leaves only the dialog's own layout visible.
        this.notificationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // enqueue returns at once; NotificationCallback receives the result later, so onCreate
        // goes on without waiting for the network.
        CharterItemsProvider.getService(RetrofitClient.class)
                .getAllNotification().enqueue(new NotificationCallback(this));

        toolbar = findViewById(R.id.toolbar_main);
        appBar = findViewById(R.id.activity_main_appbar);
        animView = findViewById(R.id.activity_main_anim_tmp);
        drawerLayout = findViewById(R.id.drawerlayout);
        ((NavigationView) findViewById(R.id.navigation_view)).setNavigationItemSelectedListener(new NavListener(MainActivity.this));
        viewPager = findViewById(R.id.activity_main_viewpager);
        viewPager.setAdapter(new TabsPagerAdapter(
                MainActivity.this.getSupportFragmentManager(),
                new HomeFragment(),
                new NewsFragment(),
                new SiteFragment(),
                new InstructionsFragment()
        ));
        // The limit equals the page count, four here, so every page fragment stays created and
        // none is rebuilt when switching tabs.
        viewPager.setOffscreenPageLimit(((TabsPagerAdapter) viewPager.getAdapter()).fragments.length);
        bottomNav = findViewById(R.id.nav_main);
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavListener(this));

        // As an inner class, the listener reads this activity's fields such as bottomNav and
        // navSyncing directly.
        ViewPager.OnPageChangeListener pageListener = new PageChangeListener();
        viewPager.addOnPageChangeListener(pageListener);

        // Three seconds after creation the app bar is collapsed on the main thread.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                appBar.setExpanded(false);
            }
        }, 3000);

    }

    @Override
    public boolean onNavigateUp() {
        // Up is handled as a back press first; the default onNavigateUp still runs afterwards and
        // its result is returned.
        onBackPressed();
        return super.onNavigateUp();
    }

    /**
     * The pager's page listener: restyles the toolbar per page and keeps bottomNav in step.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        public final MainActivity mainActivity = MainActivity.this;

        @Override
        public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
            int toolbarBackgroundColor;
            String toolbarTitle;

            // Only a settled page is styled: mid-drag, i is the left one of the two pages shown.
            if (positionOffset != 0) {
                return;
            }

            // Pages 0 to 3 each map to a color resource and a title; any other index leaves the
            // toolbar unchanged.
            switch (i) {
                case 0:
                    toolbarBackgroundColor = ContextCompat.getColor(MainActivity.this, R.color.toolBarHome);
                    toolbarTitle = "سازمان نمونه";
                    applyPageStyle(MainActivity.this, toolbarTitle, toolbarBackgroundColor);
                    break;
                case 1:
                    toolbarBackgroundColor = ContextCompat.getColor(MainActivity.this, R.color.toolBarNews);
                    toolbarTitle = "اخبار";
                    applyPageStyle(MainActivity.this, toolbarTitle, toolbarBackgroundColor);
                    break;
                case 2:
                    toolbarBackgroundColor = ContextCompat.getColor(MainActivity.this, R.color.toolBarSite);
                    toolbarTitle = "سایت های مرتبط";
                    applyPageStyle(MainActivity.this, toolbarTitle, toolbarBackgroundColor);
                    break;
                case 3:
                    toolbarBackgroundColor = ContextCompat.getColor(MainActivity.this, R.color.gray);
                    toolbarTitle = "تفاهم نامه ها";
                    applyPageStyle(MainActivity.this, toolbarTitle, toolbarBackgroundColor);
                    break;
                default:
                    // Do nothing
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }

        @Override
        public void onPageSelected(int i) {
            final int id;
            // Case 0 shares its branch with default, so an unexpected index selects the home item.
            switch (i) {
                case 0:
                default:
                    id = R.id.item_home;
                    break;
                case 1:
                    id = R.id.item_news;
                    break;
                case 2:
                    id = R.id.item_web_search;
                    break;
                case 3:
                    id = R.id.item_instructions;
                    break;
            }

            // navSyncing is raised before setSelectedItemId, whose selection triggers the
            // bottom-nav listener, so that listener sees the flag as true while it runs.
            navSyncing = true;
            // ResetMainFlagRunnable receives this PageChangeListener, not the activity, and runs
            // 200 ms later on a freshly created main-thread Handler.
            new Handler(Looper.getMainLooper())
                    .postDelayed(new ResetMainFlagRunnable(this), 200);
            bottomNav.setSelectedItemId(id);
        }
    }
}
