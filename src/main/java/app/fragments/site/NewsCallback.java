/*
 * Retrofit callback for the news list request made by NewsFragment.
 */
package app.fragments.site;

import ir.telvetia.app.models.NewsModel;
import ir.telvetia.app.models.SafeResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.download.ResponseHandler;

public class NewsCallback implements Callback<SafeResponse<List<NewsModel>>> {

    public final NewsFragment fragment;

    public NewsCallback(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<SafeResponse<List<NewsModel>>> call, Response<SafeResponse<List<NewsModel>>> response) {
        // Clearing loading and the spinner on both outcomes lets the next swipe start a new
        // request.
        this.fragment.loading = false;
        this.fragment.swipeRefresh.setRefreshing(false);
        ResponseHandler<SafeResponse<List<NewsModel>>, List<NewsModel>> handler = new ResponseHandler<>(response);
        // A successful body goes to NewsListSuccessCallback, which fills the adapter or shows the
        // error image.
        handler.successCallback = new NewsListSuccessCallback(this);
        // Failed responses are passed to a handler that does nothing, so the screen keeps its
        // current rows.
        handler.failureCallback = NoOpErrorCallback.INSTANCE;
        handler.dispatch(false);
    }

    @Override
    public void onFailure(Call<SafeResponse<List<NewsModel>>> call, Throwable t) {
        // Network failures only stop the spinner; no message is shown.
        this.fragment.loading = false;
        this.fragment.swipeRefresh.setRefreshing(false);
    }
}
