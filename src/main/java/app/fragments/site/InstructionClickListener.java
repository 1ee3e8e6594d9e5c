package app.fragments.site;

import android.content.Intent;
import android.view.View;

import ir.telvetia.app.activities.ShowDetailActivity;
import ir.telvetia.app.models.CharterItem;

/**
 * Opens the charter detail screen (code 7) for the tapped instruction item.
 */
public final class InstructionClickListener implements View.OnClickListener {

    public final InstructionsFragment fragment;

    public InstructionClickListener(InstructionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // Tag format is "charterId" or "charterId:subId". Null, non-string or non-numeric tags
            // throw here, are logged and open nothing.
            String[] tag = ((String) v.getTag()).split(":");
            fragment.charterId = Integer.parseInt(tag[0]);
            // No sub id gives Integer.MAX_VALUE. For example, "12" gives 12 and MAX_VALUE, and
            // "12:3" gives 12 and 3.
            fragment.subCharterId = (tag.length == 2) ? Integer.parseInt(tag[1]) : Integer.MAX_VALUE;
        } catch (Exception e) {
            e.printStackTrace();
            // The previous item's ids must not be reused, so nothing opens.
            fragment.charterId = 0;
        }

        // A charter id of 0 or below, including the initial 0, starts nothing.
        if (fragment.charterId > 0 && fragment.getActivity() != null) {
            Intent sd = new Intent(fragment.getActivity(), ShowDetailActivity.class);
            sd.putExtra("show_detail_activity", 7);
            sd.putExtra("id_charter", fragment.charterId);
            sd.putExtra("id_sub_charter", fragment.subCharterId);
            sd.putExtra("type_charter", CharterItem.Type.TAFAHOM_NAME.toString());
            fragment.startActivity(sd);
        }
    }
}
