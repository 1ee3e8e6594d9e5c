/*
 * Inflates the ID-card layout and gives each direct child of its base group an
 * IdCardClickListener, which turns the child's string tag into a callback to the host.
 */
package app.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class IdCardFragment extends Fragment {
    public IdCardFragment() {
        super();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ViewGroup viewGroup = view.findViewById(ir.telvetia.app.R.id.fragment_id_card_base);
        // Only direct children get a listener; views nested deeper stay unclickable here.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setOnClickListener(new IdCardClickListener(this));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ir.telvetia.app.R.layout.fragment_id_card, container, false);
    }
}
