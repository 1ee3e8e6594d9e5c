/*
 * Shows a list of ads in a RecyclerView with pull-to-refresh, and tapping an ad opens Ads_timer
 * with that ad's id. When the view is created, the adapter is filled from the local database
 * through LoadAdsCallback, and loadAds also requests ads over Retrofit. ResponseCallback stops the
 * spinner, clears the loading flag and passes the response to a ResponseHandler. The loading flag,
 * the adapter and the refresh layout are shared with these callbacks, so onViewCreated must have
 * run before any of them fires.
 */
package app.fragments.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.fragment.app.Fragment;

import app.adapters.AdsAdapter;
import app.download.ResponseHandler;
import app.util.CharterItemsProvider;

import ir.telvetia.app.activities.Ads_timer;
import ir.telvetia.app.database.DatabaseApp;
import ir.telvetia.app.interfaces.RetrofitClient;
import ir.telvetia.app.models.AdsModel;
import ir.telvetia.app.models.SafeResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdsFragment extends Fragment implements AdsAdapter.AdClickListener {
    public RecyclerView adsList;
    public SwipeRefreshLayout refreshLayout;
    public AdsAdapter adapter;
    public ImageView errorView;
    /**
     * Only the refresh listener sets this to TRUE. ResponseCallback and LoadAdsCallback set it
     * back to FALSE, so a swipe made while a refresh request is still pending is ignored.
     */
    public Boolean loading = Boolean.FALSE;

    public AdsFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new AdsAdapter(getActivity());
        refreshLayout = view.findViewById(ir.telvetia.app.R.id.fragment_ads_swipe_refresh);
        adsList = view.findViewById(ir.telvetia.app.R.id.fragment_save_ads_rec);
        errorView = view.findViewById(ir.telvetia.app.R.id.fragment_save_ads_error);

        adapter.clickListener = this;
        adsList.setLayoutManager(
                new LinearLayoutManager(getContext()));
        adsList.setAdapter(adapter);

        adapter.clickListener = AdsFragment.this::onAdClick;
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A second swipe during a pending refresh only leaves the spinner showing; no new
                // request is sent.
                if (!loading) {
                    loading = Boolean.TRUE;
                    loadAds();
                }
            }
        });

        Context context = getContext();
        // getContext() is null once the fragment is detached, and then only the network load below
        // runs.
        if (context != null) {
            DatabaseApp.build(context, new LoadAdsCallback(AdsFragment.this));
        }
        // This runs alongside the database read without setting loading. Each of the two replies
        // clears loading and the spinner when it arrives.
        loadAds();
    }

    public final void loadAds() {
        CharterItemsProvider.getService(RetrofitClient.class)
                .getAllAds(0L, 10L)
                .enqueue(new ResponseCallback(this));
    }

    /**
     * A static nested class, so the fragment it updates is held in an explicit field rather than
     * an implicit outer reference.
     */
    static class ResponseCallback implements Callback<SafeResponse<List<AdsModel>>> {
        final AdsFragment fragment;

        ResponseCallback(AdsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(Call<SafeResponse<List<AdsModel>>> call, Response<SafeResponse<List<AdsModel>>> response) {
            // The logging is wrapped so that an exception while reading either body cannot skip
            // the state reset and dispatch below.
            try {
                Log.i("print", "onResponse: " + response.body());
                Log.i("print", "onResponse1: " + response.errorBody().string());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ResponseHandler handler = new ResponseHandler<>(response);
            // Loading and the spinner are reset before dispatch, so they end the same way on
            // success and on error.
            fragment.loading = Boolean.FALSE;
            fragment.refreshLayout.setRefreshing(false);
            // Success goes to AdsListSuccessCallback, which saves and shows the list. Errors go to
            // NoOpErrorCallback and are dropped.
            handler.successCallback = new AdsListSuccessCallback(this);
            handler.failureCallback = NoOpErrorCallback.instance;
            handler.dispatch(false);
        }

        @Override
        public void onFailure(Call<SafeResponse<List<AdsModel>>> call, Throwable t) {
            // On a transport failure the list keeps its previous contents; only the flag and the
            // spinner are reset.
            fragment.loading = Boolean.FALSE;
            fragment.refreshLayout.setRefreshing(false);
            Log.e("print", "onFailure: ", t);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ir.telvetia.app.R.layout.fragment_save_ads, container, false);
    }

    @Override
    public void onAdClick(AdsModel item) {
        // Without a context no Intent can be built, so a click on a detached fragment does
        // nothing.
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), Ads_timer.class);
            intent.putExtra("ads_id", item.getId());
            startActivity(intent);
        }
    }
}
