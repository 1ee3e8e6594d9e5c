/*
 * Shows groups of service names as rows, each row holding a ListView of one group's strings, and
 * turns a tapped name into a callback carrying the matching CharterItem id. onBindViewHolder gives
 * each inner ListView an ArrayAdapter over its group, tags it with the row position and attaches
 * the shared itemClickListener. On a tap, the listener uses that tag and the tapped position to
 * find the name. It then searches the items held by the listener, treated as a
 * ServicesFragmentListener, and calls that fragment's callback.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.fragments.main.ServicesFragmentListener;
import app.fragments.main.ServicesFragment;

import ir.telvetia.app.R;
import ir.telvetia.app.interfaces.CallbackFragment;
import ir.telvetia.app.models.CharterItem;

import java.util.ArrayList;
import java.util.List;

public class ServicesAdapter extends RecyclerView.Adapter {

    public ServicesListener listener;
    /**
     * The outer index is the RecyclerView row and the inner index is the position inside that
     * row's ListView; each inner list is shown as it is by an ArrayAdapter.
     */
    public List<List<String>> serviceItems;

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object tag = parent.getTag();
            // The outer row index comes from the ListView's tag set in onBindViewHolder; a list
            // without an Integer tag is ignored.
            if (!(tag instanceof Integer)) return;
            int outerIndex = (int) tag;
            // For example, a tap at position 2 in the ListView tagged 1 selects
            // serviceItems.get(1).get(2).
            String selectedService = serviceItems.get(outerIndex).get(position);
            // listener must be a ServicesFragmentListener here, or this cast throws.
            ServicesFragmentListener fragmentListener = (ServicesFragmentListener) listener;
            ServicesFragment fragment = fragmentListener.fragment;
            CharterItem[] items = fragmentListener.items;
            // Send the id of the item whose title matches the selected service
            for (int index = 0; index < items.length; index++) {
                // Titles are compared with equals, so only an exact match counts; the first match
                // ends the search, and if no title matches nothing is sent.
                if (items[index].getTitle().equals(selectedService)) {
                    CallbackFragment<Object> callback = fragment.callback;
                    if (callback != null) {
                        // The id goes out with Integer.MAX_VALUE and the DATA_SERVICES type; a
                        // null callback skips the call but the search still stops at this match.
                        callback.onCallback(items[index].getId(), Integer.MAX_VALUE, CharterItem.Type.DATA_SERVICES);
                    }
                    return;
                }
            }
        }
    };

    public ServicesAdapter() {
        serviceItems = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_services, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceViewHolder viewHolder = (ServiceViewHolder) holder;

        List<String> serviceList = serviceItems.get(position);

        // Create adapter for each sub-list
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                viewHolder.itemView.getContext(), R.layout.item_list_services, serviceList);

        viewHolder.servicesList.setAdapter(adapter);
        // The tag tells the shared item listener which group this ListView shows; rebinding a
        // recycled row replaces both the adapter and the tag.
        viewHolder.servicesList.setTag(position);
        viewHolder.servicesList.setOnItemClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        return serviceItems.size();
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        public ListView servicesList;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            servicesList = itemView.findViewById(R.id.item_services_list);
        }
    }

    // Listener for item clicks
    public interface ServicesListener {
    }
}
