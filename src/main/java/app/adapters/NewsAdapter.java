/*
 * Binds news titles into RecyclerView rows and reports a tapped row's NewsModel to listener. The
 * whole row takes the tap, not just the title.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.telvetia.app.R;
import ir.telvetia.app.models.NewsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists news by title. The list starts empty, and getItemCount always follows news directly.
 */
public class NewsAdapter extends RecyclerView.Adapter {
    public NewsAdapterListener listener;
    /**
     * The adapter does not watch this list, so whoever changes or replaces it must call a notify
     * method before the rows show the change.
     */
    public List<NewsModel> news;
    public View.OnClickListener itemClickListener;

    public NewsAdapter(Context context) {
        this.news = new ArrayList<>();
        // One listener serves every row; the row's tag holds its news item.
        this.itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be set before the first tap. The tag is reset on every bind, so a
                // recycled row reports its current item.
                listener.onNewsClick((NewsModel) v.getTag());
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder viewHolder = (NewsViewHolder) holder;
        NewsModel item = news.get(position);

        viewHolder.titleView.setText(item.getTitle());
        viewHolder.itemView.setTag(item);
        viewHolder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.item_news_title);
        }
    }

    public interface NewsAdapterListener {
        void onNewsClick(NewsModel news);
    }
}
