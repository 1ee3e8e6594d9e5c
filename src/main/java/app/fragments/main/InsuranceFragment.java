package app.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Grid of insurance tiles. Every direct child of the base layout shares the same click handling.
 */
public class InsuranceFragment extends b.m.b.m {
    public InsuranceFragment() {
        super();
    }

    @Override // b.m.b.m
    public void h0(View view, Bundle bundle) {
        ViewGroup viewGroup = (ConstraintLayout) view.findViewById(ir.telvetia.app.R.id.fragment_insurance_base);
        // One listener per child. Only children with a positive numeric string tag react.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setOnClickListener(new InsuranceClickListener(this));
        }
    }

    @Override // b.m.b.m
    public void N(Bundle bundle) {
        super.N(bundle);
    }

    @Override // b.m.b.m
    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ir.telvetia.app.R.layout.fragment_insurance, container, false);
    }
}
