/*
 * Lists news in a RecyclerView with pull-to-refresh. A request starts as soon as the view is
 * created and again on each swipe; NewsCallback handles the reply and clears the loading flag. A
 * tap on a row opens the detail section with that item as JSON.
 */
package app.fragments.site;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import ir.telvetia.app.R;
import ir.telvetia.app.activities.ShowDetailActivity;
import ir.telvetia.app.interfaces.RetrofitClient;
import ir.telvetia.app.models.NewsModel;

import app.adapters.NewsAdapter;
import app.util.CharterItemsProvider;

public class NewsFragment extends Fragment implements NewsAdapter.NewsAdapterListener {

    public RecyclerView recyclerView;
    public ImageView errorImage;
    public NewsAdapter adapter;
    /**
     * Guards against overlapping requests. It is set before each enqueue and cleared only by
     * NewsCallback.
     */
    public Boolean loading = false;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh = view.findViewById(R.id.fragment_news_swipe_refresh);
        recyclerView = view.findViewById(R.id.fragment_news_news);
        errorImage = view.findViewById(R.id.fragment_news_error);
        // The adapter reports row taps back through this fragment's onNewsClick.
        adapter = new NewsAdapter(this.getContext());
        adapter.listener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe during a running request starts nothing, and NewsCallback then ends the
                // spinner.
                if (!loading) {
                    loading = true;
                    CharterItemsProvider.getService(RetrofitClient.class).getAllNews().enqueue(new NewsCallback(NewsFragment.this));
                }
            }
        });

        // loading is set before the first request, so a swipe during that load is ignored.
        loading = true;
        swipeRefresh.setRefreshing(true);
        CharterItemsProvider.getService(RetrofitClient.class).getAllNews().enqueue(new NewsCallback(this));
    }

    /**
     * Opens the news detail (section 11) with the tapped item as JSON under "data".
     */
    @Override
    public void onNewsClick(NewsModel news) {
        Intent intent = new Intent(getActivity(), ShowDetailActivity.class);
        intent.putExtra("show_detail_activity", 11);
        // Gson serializes the whole model, which the detail side parses back from the "data"
        // extra.
        intent.putExtra("data", new Gson().toJson(news));
        startActivity(intent);
    }
}
