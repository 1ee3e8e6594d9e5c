/*
 * Shows ads in a RecyclerView, one title per row, and passes a tapped row's ad to clickListener.
 * onBindViewHolder stores each row's AdsModel as the row view's tag and attaches one shared
 * AdsItemClickListener. On a click, that listener reads the tag back and hands it to
 * clickListener.onAdClick. The caller fills the ads list, and getItemCount follows its size.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.telvetia.app.R;
import ir.telvetia.app.models.AdsModel;

import java.util.ArrayList;
import java.util.List;

public class AdsAdapter extends RecyclerView.Adapter {
    public AdClickListener clickListener;
    public List<AdsModel> ads;
    public View.OnClickListener itemClickListener;

    public AdsAdapter(Activity context) {
        // One listener serves every row and holds this adapter, so it reads clickListener at click
        // time; clickListener can be assigned after construction but must be set before a row is
        // tapped.
        this.itemClickListener = new AdsItemClickListener(this);
        this.ads = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_save_ads, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdViewHolder viewHolder = (AdViewHolder) holder;
        AdsModel ad = ads.get(position);

        viewHolder.titleView.setText(ad.getTitle());
        // The tag is the only link from a clicked view back to its ad; rebinding a recycled row
        // overwrites it with the new position's ad.
        viewHolder.itemView.setTag(ad);
        viewHolder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public AdViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.txt_fragment_save_main_item1);
        }
    }

    public interface AdClickListener {
        void onAdClick(AdsModel ad);
    }

    // Row click: the row's tag is its ad
    public static class AdsItemClickListener implements View.OnClickListener {
        public final AdsAdapter adapter;

        public AdsItemClickListener(AdsAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            adapter.clickListener.onAdClick((AdsModel) v.getTag());
        }
    }
}
