package app.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.telvetia.app.R;

/**
 * Every direct child of the base layout gets its own ServicesClickListener. Views nested deeper
 * are not wired.
 */
public class TrainingFragment extends b.m.b.m {
    public Toast toast;

    @Override
    public void h0(final View view, Bundle savedInstanceState) {
        ConstraintLayout layout = view.findViewById(R.id.fragment_training_base);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View inflatedLayout = layout.getChildAt(i);
            inflatedLayout.setOnClickListener(new ServicesClickListener(this));
        }
    }

    @Override
    public void N(Bundle savedInstanceState) {
        super.N(savedInstanceState);
    }


    @Override
    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_training, container, false);
    }
}
