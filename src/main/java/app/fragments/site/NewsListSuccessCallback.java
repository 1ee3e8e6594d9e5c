package app.fragments.site;

import android.view.View;

import ir.telvetia.app.models.NewsModel;

import java.util.List;

import retrofit2.Response;

import app.adapters.NewsAdapter;
import app.download.SuccessHandler;

public final class NewsListSuccessCallback implements SuccessHandler<List<NewsModel>> {
    public final NewsCallback callback;

    public NewsListSuccessCallback(NewsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(List<NewsModel> body, Response response) {
        // A null or empty list leaves the current rows untouched and only reveals the error image;
        // a list with items hides it again.
        if (body != null && !body.isEmpty()) {
            NewsAdapter adapter = this.callback.fragment.adapter;
            adapter.news = body;
            // The whole list is swapped, so every row is rebound.
            adapter.notifyDataSetChanged();
            this.callback.fragment.errorImage.setVisibility(View.GONE);
        } else {
            this.callback.fragment.errorImage.setVisibility(View.VISIBLE);
        }
    }
}
