package app.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import ir.telvetia.app.R;

/**
 * Every direct child of the base layout gets its own TrainingClickListener. Views nested deeper
 * are not wired.
 */
public class TrainingFragment extends Fragment {
    public Toast toast;

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        ConstraintLayout layout = view.findViewById(R.id.fragment_training_base);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View inflatedLayout = layout.getChildAt(i);
            inflatedLayout.setOnClickListener(new TrainingClickListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_training, container, false);
    }
}
