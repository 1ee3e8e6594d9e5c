/*
 * Shows the contact-us layout and makes each direct child of its base ConstraintLayout clickable.
 * A tap parses the child's "id" or "id:subId" tag and passes the ids, 7 and the RAHHYE_ERTEBATI
 * charter type to the host activity's CallbackFragment.onCallback.
 */
package app.fragments.site;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import ir.telvetia.app.R;
import ir.telvetia.app.interfaces.CallbackFragment;
import ir.telvetia.app.models.CharterItem;

public class ContactUsFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_contact_us, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ConstraintLayout base = view.findViewById(R.id.fragment_contactUs_base);
        // Only direct children of the base layout get this listener.
        for (int i = 0; i < base.getChildCount(); i++) {
            base.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = -1, s_id = -1;
        try {
            String[] tag = ((String) v.getTag()).split(":");
            id = Integer.parseInt(tag[0]);
            // With no second part, s_id is Integer.MAX_VALUE; "4:2" gives id 4 and s_id 2, "4"
            // gives id 4 and s_id Integer.MAX_VALUE.
            s_id = (tag.length == 2) ? Integer.parseInt(tag[1]) : Integer.MAX_VALUE;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing or unparsable tag keeps id at -1, so nothing is sent. The cast assumes the
        // host activity implements CallbackFragment.
        if (id > 0 && getActivity() != null) {
            ((CallbackFragment) getActivity()).onCallback(7, id, s_id, CharterItem.Type.RAHHYE_ERTEBATI);
        }
    }
}
