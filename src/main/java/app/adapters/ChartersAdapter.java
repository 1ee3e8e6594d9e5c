/*
 * Shows a two-level list of charters in a RecyclerView. Each row is a title, and a row whose
 * sub-item array is non-empty can be tapped open to show a nested RecyclerView of those sub-items.
 * The open state lives in the charters list itself, as the Boolean of each immutable Pair, so a
 * tap replaces the pair and rebinds that row. Taps that ask for detail go to the
 * ChartersRequestHandler in callback, which must be set before the first tap.
 */
package app.adapters;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.telvetia.app.R;
import ir.telvetia.app.models.CharterItem;
import ir.telvetia.app.models.SubCharterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists charters by title. The Boolean of each pair is the row's open state: an open row with
 * sub-items shows them under its title. Ids sent on a tap are 1-based positions.
 */
public class ChartersAdapter extends RecyclerView.Adapter {
    /**
     * CharterClickListener changes this list in place with set, so any list stored here must
     * support set.
     */
    public List<Pair<CharterItem, Boolean>> charters = new ArrayList<>();
    public ChartersRequestHandler callback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CharterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_charter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CharterViewHolder viewHolder = (CharterViewHolder) holder;
        Pair<CharterItem, Boolean> charter = charters.get(position);

        viewHolder.titleView.setText(charter.first.getTitle());
        SubCharterItem[] subItems = charter.first.getSubCategory();
        // A null sub-item array keeps the row closed even when its flag is true. The nested
        // adapter is rebuilt on every bind, so it always matches the current pair.
        if (charter.second && subItems != null) {
            viewHolder.subList.setAdapter(new SubChartersAdapter(position, subItems));
            viewHolder.subList.setVisibility(View.VISIBLE);
        } else {
            viewHolder.subList.setVisibility(View.GONE);
        }
        // The tag is the adapter position at bind time, and the click listener reads it back to
        // find the pair. Rows must be rebound after positions shift, or a tap reaches the wrong
        // pair.
        viewHolder.titleView.setTag(position);
        viewHolder.titleView.setOnClickListener(new CharterClickListener());
    }

    @Override
    public int getItemCount() {
        return charters.size();
    }

    /**
     * An item with sub-items opens or closes; any other item asks for its detail.
     */
    public class CharterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            Pair<CharterItem, Boolean> charter = charters.get(position);
            SubCharterItem[] subItems = charter.first.getSubCategory();
            if (subItems != null && subItems.length > 0) {
                // Pairs are immutable, so the flipped state goes in as a new pair.
                // notifyItemChanged then rebinds only this row, which shows or hides its nested
                // list.
                charters.set(position, Pair.create(charter.first, !charter.second));
                notifyItemChanged(position);
            } else {
                // Tapping the first row when it has no sub-items calls openCharter(1,
                // Integer.MAX_VALUE). A sub-item array that is present but empty also ends up
                // here.
                callback.openCharter(position + 1, Integer.MAX_VALUE);
            }
        }
    }

    /**
     * The sub-items of one open charter; a tap asks for the sub-item's detail.
     */
    public class SubChartersAdapter extends RecyclerView.Adapter {
        /**
         * Fixed when the row is bound, and sent back 1-based on a tap.
         */
        public final int parentPosition;
        public final SubCharterItem[] subItems;

        public SubChartersAdapter(int parentPosition, SubCharterItem[] subItems) {
            this.parentPosition = parentPosition;
            this.subItems = subItems;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SubCharterViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_charter_sub, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SubCharterViewHolder viewHolder = (SubCharterViewHolder) holder;
            viewHolder.titleView.setText(subItems[position].getTitle());
            viewHolder.titleView.setTag(position);
            viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both ids become 1-based: the third sub-item under the fourth row sends
                    // openCharter(4, 3).
                    callback.openCharter(parentPosition + 1, (Integer) v.getTag() + 1);
                }
            });
        }

        @Override
        public int getItemCount() {
            return subItems.length;
        }
    }

    public class CharterViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RecyclerView subList;

        public CharterViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.item_charter_title);
            this.subList = itemView.findViewById(R.id.item_charter_sub);
            // Set once per holder, because binding only swaps the nested adapter. The nested list
            // needs this layout manager to lay out its rows.
            this.subList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }

    public class SubCharterViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public SubCharterViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.item_charter_sub_title);
        }
    }

    /**
     * Declares no methods; ChartersRequestHandler casts its instance to CharterFragmentListener to
     * reach the fragment.
     */
    public interface ChartersListener {
    }
}
