/*
 * Shows the instructions layout and gives each direct child of its base layout an
 * InstructionClickListener.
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

public class InstructionsFragment extends Fragment {

    /**
     * Filled by InstructionClickListener from the tapped view's tag just before it starts the
     * detail activity; charterId starts at 0.
     */
    public int charterId, subCharterId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_instructions, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ConstraintLayout base = view.findViewById(R.id.fragment_instruction_base);
        for (int i = 0; i < base.getChildCount(); i++) {
            // Each child gets its own listener, but all of them write the same two fields on this
            // fragment.
            base.getChildAt(i).setOnClickListener(new InstructionClickListener(this));
        }

    }
}
