/*
 * Handles a successful ad list response. A non-empty list is stored in the database through
 * InsertAdsAction and shown in the fragment's adapter, with the error view hidden. A null or empty
 * list only shows the error view.
 */
package app.fragments.main;

import android.content.Context;
import android.view.View;

import app.adapters.AdsAdapter;
import app.download.SuccessHandler;

import ir.telvetia.app.database.DatabaseApp;

import java.util.List;

import retrofit2.Response;

// Success handler created in AdsFragment.ResponseCallback.onResponse
public final class AdsListSuccessCallback implements SuccessHandler {
    public final AdsFragment.ResponseCallback owner;

    public AdsListSuccessCallback(AdsFragment.ResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object body, Response response) {
        // A null body takes the error path, like an empty list; the raw cast throws if the body is
        // some other type.
        List list = (List) body;
        if (list != null && !list.isEmpty()) {
            Context context = owner.fragment.getContext();
            if (context != null) {
                // Saving is skipped when getContext() is null, but the list below is still updated.
                DatabaseApp.build(context, new InsertAdsAction(owner, list));
            }
            AdsAdapter adapter = owner.fragment.adapter;
            // The adapter and InsertAdsAction share this same list object.
            adapter.ads = list;
            adapter.notifyDataSetChanged();
            owner.fragment.errorView.setVisibility(View.GONE);
        } else {
            owner.fragment.errorView.setVisibility(View.VISIBLE);
        }
    }
}
