/*
 * Shows the home grid and gives each direct child tile the same HomeClickListener, which maps the
 * tile's id to a detail section.
 */
package app.fragments.site;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ir.telvetia.app.R;

public class HomeFragment extends Fragment {
    /**
     * Suppresses the lint check on the switch over R.id constants in HomeClickListener, which lint
     * flags because resource ids may not be final.
     */
    @SuppressLint("NonConstantResourceId")
    public View.OnClickListener clickListener = new HomeClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GridLayout grid = view.findViewById(R.id.mainGrid);
        // Only direct grid children get the listener; a tile's inner views must not take their own
        // clicks for the tap to reach it.
        for (int i = 0; i < grid.getChildCount(); i++) {
            grid.getChildAt(i).setOnClickListener(this.clickListener);
        }
    }
}
