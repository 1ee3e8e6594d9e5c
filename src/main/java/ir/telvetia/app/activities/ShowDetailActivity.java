/*
 * Hosts one detail page chosen by an integer id from the launching intent, shown in a single frame
 * through FragmentBackStack. createFragment maps ids to fragment classes and wires callbacks into
 * some of them. onCallback takes a leading id to restyle the toolbar (8), open a charter detail
 * (7) or replace the frame with another page. Back presses go to the current fragment first, then
 * to the helper's pop, and reach the default back action only when pop returns true.
 */
package ir.telvetia.app.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;

import app.download.FragmentBackStack;
import app.listeners.ReplaceTitleListener;
import app.listeners.ShowDetailFinishListener;
import app.fragments.main.AdsFragment;
import app.fragments.main.CharterDetailFragment;
import app.fragments.main.CharterFragment;
import app.fragments.main.IdCardFragment;
import app.fragments.main.InsuranceFragment;
import app.fragments.main.ServicesFragment;
import app.fragments.main.TrainingFragment;
import app.fragments.site.AboutUsFragment;
import app.fragments.site.ContactUsFragment;
import app.fragments.site.NewsDetailFragment;
import app.fragments.site.PreregisterFragment;

import ir.telvetia.app.R;
import ir.telvetia.app.interfaces.CallbackFragment;
import ir.telvetia.app.interfaces.FinishFragment;
import ir.telvetia.app.interfaces.OnBackPressedFragment;
import ir.telvetia.app.models.CharterItem;

public class ShowDetailActivity extends AppCompatActivity implements CallbackFragment<Object> {
    public Toolbar toolbar;
    public AppBarLayout appBar;
    public View animView;
    public int toolbarColor = Color.WHITE;
    public FragmentBackStack fragmentHelper;

    @Override
    public void onBackPressed() {
        Fragment current = (Fragment) fragmentHelper.findFragment(null);
        // A fragment implementing OnBackPressedFragment stops the press by returning false;
        // returning true lets it fall through to the stack.
        if (current instanceof OnBackPressedFragment && !((OnBackPressedFragment) current).onBackPressed()) {
            return;
        }
        if (fragmentHelper.pop()) {
            super.onBackPressed();
        }
    }


    /**
     * Given by createFragment to CharterFragment and ServicesFragment. Its args are (id, sub-id,
     * type) used directly as case 7 inputs, unlike onCallback, where args[0] is the fragment id.
     */
    public CallbackFragment<Object> fragmentCallback = new CallbackFragment<Object>() {
        @Override
        public void onCallback(Object... args) {
            fragmentHelper.replace(createFragment(7, args[0], args[1], args[2]), "base_7", false);
        }
    };

    /**
     * Attached to each CharterDetailFragment created in case 7.
     */
    public FinishFragment finishCallback = new ShowDetailFinishListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_detail);
        toolbar = findViewById(R.id.activity_show_detail_toolbar);
        appBar = findViewById(R.id.activity_show_detail_appbar);
        animView = findViewById(R.id.activity_show_detail_anim_tmp);

        Intent intent = getIntent();
        if (intent == null || !intent.hasExtra("show_detail_activity")) {
            // finish() only schedules closing, so the lines below still run.
            finish();
        }

        int fragmentId = intent.getIntExtra("show_detail_activity", -1);
        // A missing extra also yields -1 here, so the frame is left empty while the activity
        // closes.
        if (fragmentId == -1) {
            finish();
        } else {
            fragmentHelper = new FragmentBackStack(getSupportFragmentManager(), R.id.activity_show_detail_frame, new ReplaceTitleListener(this));
            // The whole Intent is passed as the single argument; cases 7 and 11 detect it with
            // instanceof and read their extras from it.
            fragmentHelper.push(createFragment(fragmentId, getIntent()), "base_" + fragmentId);
        }
    }

    /**
     * Same styling steps as MainActivity.applyPageStyle but with the from_scale animation and no
     * drawer toggle; appBar gets the previous color and animView the new one.
     */
    public final void applyPageStyle(String title, int color) {
        int oldColor = toolbarColor;

        toolbar.setTitle(title);

        appBar.setBackgroundColor(oldColor);
        animView.setBackgroundColor(color);
        getWindow().setStatusBarColor(color);

        animView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.from_scale);
        animView.setAnimation(animation);
        animation.start();

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        toolbarColor = color;
    }

    /**
     * Returns null for id 8 and any unlisted id, and for 11 unless the first argument is an
     * Intent.
     */
    public final Fragment createFragment(int fragmentId, Object... arguments) {
        Fragment fragment;
        switch (fragmentId) {
            case 1:
                fragment = new TrainingFragment();
                break;
            case 2:
                {
                    CharterFragment charterFragment = new CharterFragment();
                    fragment = charterFragment;
                    charterFragment.callback = fragmentCallback;
                    break;
                }
            case 3:
                fragment = new InsuranceFragment();
                break;
            case 4:
                {
                    ServicesFragment servicesFragment = new ServicesFragment();
                    fragment = servicesFragment;
                    servicesFragment.callback = fragmentCallback;
                    break;
                }
            case 5:
                fragment = new IdCardFragment();
                break;
            case 6:
                fragment = new AdsFragment();
                break;
            case 7:
                {
                    CharterDetailFragment charterDetail;
                    // From an Intent, the ids and type come from extras with -1 and "" as
                    // defaults. Otherwise the three arguments are cast directly, so onCallback(7,
                    // 12, 3, type) gives newInstance(12, 3, type), and a wrong type throws
                    // ClassCastException.
                    if (arguments[0] instanceof Intent) {
                        Bundle bundle = ((Intent) arguments[0]).getExtras();
                        charterDetail = CharterDetailFragment.newInstance(
                                bundle.getInt("id_charter", -1),
                                bundle.getInt("id_sub_charter", -1),
                                CharterItem.Type.valueOfType(bundle.getString("type_charter", ""))
                        );
                        fragment = charterDetail;
                    } else {
                        charterDetail = CharterDetailFragment.newInstance((Integer) arguments[0], (Integer) arguments[1], (CharterItem.Type) arguments[2]);
                        fragment = charterDetail;
                    }
                    charterDetail.finishListener = finishCallback;
                    break;
                }
            case 9:
                fragment = new AboutUsFragment();
                break;
            case 10:
                fragment = new ContactUsFragment();
                break;
            case 11:
                // When arguments[0] is not an Intent, case 11 falls through into default and
                // yields null, so its place just above default matters.
                if (arguments[0] instanceof Intent) {
                    Bundle bundle = ((Intent) arguments[0]).getExtras();
                    fragment = new NewsDetailFragment();
                    fragment.setArguments(bundle);
                    break;
                }
            default:
                fragment = null;
                break;
            // Placed after default but still matched normally, since a switch matches cases
            // regardless of where default sits.
            case 12:
                fragment = new PreregisterFragment();
                break;
        }

        return fragment;
    }

    @Override
    public void onCallback(Object... args) {
        // args[0] is the id. Layouts: (8, title, color), (7, id, subId, type), or (id) and (id,
        // extra). The extra is passed only when there are exactly two args, so onCallback(4)
        // becomes createFragment(4, null) and a ServicesFragment tagged "base_4".
        int fragmentId = (Integer) args[0];
        if (fragmentId == 8) {
            applyPageStyle((String) args[1], (Integer) args[2]);
        } else if (fragmentId == 7) {
            fragmentHelper.replace(createFragment(7, args[1], args[2], args[3]), "base_7", false);
        } else {
            fragmentHelper.replace(createFragment(fragmentId, args.length == 2 ? args[1] : null), "base_" + fragmentId, false);
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like back; returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }
}
