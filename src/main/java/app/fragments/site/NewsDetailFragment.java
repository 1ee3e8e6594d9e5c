/*
 * Shows one news item. onCreate parses the JSON held in the "data" argument into a NewsModel, and
 * onViewCreated fills the title, the text and an image loaded with Glide. The argument must be set
 * before creation, since the view depends on the parsed model.
 */
package app.fragments.site;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.telvetia.app.R;
import ir.telvetia.app.models.NewsModel;

import app.util.CharterItemsProvider;

public class NewsDetailFragment extends Fragment {
    public TextView titleView, descriptionView;

    public ImageView imageView;
    public String dataJson = "";

    public NewsModel news;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_continuation_news, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle.
        if (getArguments().containsKey("data")) {
            dataJson = getArguments().getString("data", "");

        }
        // Parsing happens here so news is ready before onViewCreated uses it.
        news = CharterItemsProvider.fromJson(NewsModel.class, dataJson);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.item_cntNews_title);
        descriptionView = view.findViewById(R.id.item_cntNews_description);
        imageView = view.findViewById(R.id.item_cntnews_Image);

        // These lines assume fromJson returned a non-null model.
        titleView.setText(news.getTitle());
        descriptionView.setText(news.getText());
        // Glide.with needs the activity, so this runs only while attached. The image URL is the
        // fixed base path plus the item's file name.
        Glide.with(getActivity())
                .load("http://media.app.example/backend/public/storage/uploadedFiles/news/" + news.getImage_file_name())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.image_not_found)
                .fitCenter()
                .into(imageView);
    }
}
