/*
 * Shows the PDF files of one charter. onViewCreated reads the charter id, sub charter id and type
 * from the arguments built by newInstance, resolves the CharterItem through CharterItemsProvider,
 * and flattens its subcategory tree into leaf entries for a ListView. Pressing the show button
 * opens the PDF of selectedCharter. The file is taken from the "pdfs" cache when it exists there,
 * and otherwise downloaded through a Retrofit call whose progress and result go to helper
 * listeners. showPdf resets the button and progress bar and loads the file into the PDFView.
 * onBackPressed re-shows a hidden file list when the charter has more than one subcategory.
 */
package app.fragments.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;

import app.adapters.PdfExplorerAdapter;
import app.converter.gson.GsonConverterFactory;
import app.download.AcceptJsonInterceptor;
import app.download.CacheManager;
import app.download.FileDownloader;
import app.download.NotifyingDownloader;
import app.download.PercentProgressListener;

import app.util.CharterItemsProvider;

import okhttp3.OkHttpClient;

import pl.gumyns.retrofit_progress.ProgressConverterFactory;
import pl.gumyns.retrofit_progress.ProgressInterceptor;
import pl.gumyns.retrofit_progress.ProgressListenerPool;

import ir.telvetia.app.R;
import ir.telvetia.app.interfaces.CallbackFragment;
import ir.telvetia.app.interfaces.FinishFragment;
import ir.telvetia.app.interfaces.OnBackPressedFragment;
import ir.telvetia.app.interfaces.RetrofitClient;
import ir.telvetia.app.models.CharterItem;
import ir.telvetia.app.models.SubCharterItem;
import ir.telvetia.app.utils.G;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Retrofit;

public class CharterDetailFragment extends Fragment implements View.OnClickListener, OnBackPressedFragment {
    /**
     * Page index the PDFView opens on when showPdf loads a file.
     */
    public static final int DEFAULT_INDEX = 0;

    public Toast toast;
    public FinishFragment finishListener;

    public PDFView pdfView;
    public View pdfListLayout;
    public AppCompatButton showButton;
    public ProgressBar progressBar;
    /**
     * Read by onClick; while it is null the show button only shows a toast.
     */
    public CharterItem selectedCharter;
    /**
     * The charter resolved in onViewCreated. It is null if resolving threw, and onBackPressed
     * reads its subcategories.
     */
    public CharterItem charterItem;

    public CharterDetailFragment() {
    }

    /**
     * Stores the three values onViewCreated requires. The type is stored as its toString() and
     * parsed back with CharterItem.Type.valueOfType.
     */
    public static CharterDetailFragment newInstance(int charterId, int subCharterId, CharterItem.Type charterType) {
        Bundle args = new Bundle();
        args.putInt("id_charter", charterId);
        args.putInt("id_sub_charter", subCharterId);
        args.putString("type_charter", charterType.toString());
        CharterDetailFragment fragment = new CharterDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_charter_detail, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        //First load arguments
        Bundle args = getArguments();
        // All three keys must be present and the type must parse. Otherwise
        // finishListener.onFinish() is called and no views are wired, so finishListener has to be
        // set before the view is created.
        if (args != null && args.containsKey("id_charter") && args.containsKey("id_sub_charter") && args.containsKey("type_charter")) {
            CharterItem.Type type = CharterItem.Type.valueOfType(args.getString("type_charter", ""));
            if (type != null) {
                Context context = view.getContext();
                // The defaults are only fallbacks, because the keys were checked above. A sub id
                // of Integer.MAX_VALUE skips the sub charter step.
                int[] ids = {args.getInt("id_charter", -1), args.getInt("id_sub_charter", Integer.MAX_VALUE)};
                CharterItem item;
                try {
                    // ids are 1-based; Integer.MAX_VALUE means no sub charter was given
                    item = CharterItemsProvider.getCharters(context, type)[ids[0] - 1];
                    // The loop runs once, for ids[1]. Example: charter id 2 and sub charter id 3
                    // select getCharters(context, type)[1].getSubCategory()[2].
                    for (int i = 1; i < 2; i++) {
                        int id = ids[i];
                        if (id != Integer.MAX_VALUE) {
                            SubCharterItem[] subCategory = item.getSubCategory();
                            id--;
                            item = subCategory[id];
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    item = null;
                }
                charterItem = item;
            } else {
                finishListener.onFinish();
                return;
            }
        } else {
            finishListener.onFinish();
            return;
        }

        pdfView = view.findViewById(R.id.fragment_charter_detail_pdf_view);
        ListView listPdf = view.findViewById(R.id.fragment_charter_detail_list_pdf);
        showButton = view.findViewById(R.id.fragment_charter_detail_show);
        progressBar = view.findViewById(R.id.fragment_charter_detail_item_loading);
        pdfListLayout = view.findViewById(R.id.fragment_charter_detail_list_pdf_ly);

        ArrayList<HashMap<String, Object>> flattenCharters = null;
        try {
            // flattenCharters clears subCategory on the top item it is given. Passing a clone
            // leaves charterItem's own subCategory field set for onBackPressed.
            flattenCharters = flattenCharters(new CharterItem[]{(CharterItem) charterItem.clone()}, null);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // If cloning throws, flattenCharters stays null and the adapter receives a null list.
        PdfExplorerAdapter pdfExplorerAdapter = new PdfExplorerAdapter(listPdf.getContext(), R.layout.item_pdf_explorer, flattenCharters);
        listPdf.setAdapter(pdfExplorerAdapter);
        // The adapter and the click listener share this same list object.
        listPdf.setOnItemClickListener(new CharterItemClickListener(this, flattenCharters, pdfExplorerAdapter));

        showButton.setOnClickListener(this);
    }

    /**
     * Walks the tree depth-first and returns only leaves, meaning items whose subCategory is null.
     * Each leaf becomes a map of its parent's title, the item, and isSelected=false. Example: root
     * A with a leaf B and a child C holding leaves D and E gives [B under A, D under C, E under
     * C].
     */
    @SuppressWarnings("unchecked")
    public final ArrayList<HashMap<String, Object>> flattenCharters(CharterItem[] subCategory, String parentTitle) {
        ArrayList<HashMap<String, Object>> hashMapArrayList = new ArrayList<>();

        for (CharterItem charterItem :
                subCategory) {
            HashMap<String, Object> hashMap = new HashMap<>();
            SubCharterItem[] subCharterItems = charterItem.getSubCategory();
            // Clears the subCategory of each visited item, which is why onViewCreated passes in a
            // clone.
            charterItem.setSubCategory(null);
            // A non-leaf contributes only its leaves, and the map made for it is dropped.
            if (subCharterItems != null) {
                ArrayList<HashMap<String, Object>> leaves = flattenCharters(subCharterItems, charterItem.getTitle());
                hashMapArrayList.addAll(leaves);
            } else {
                // parentTitle is null only for a leaf passed in at the top level.
                hashMap.put("title", parentTitle);
                hashMap.put("charter", charterItem);
                hashMap.put("isSelected",false);
                hashMapArrayList.add(hashMap);
            }
        }
        return hashMapArrayList;
    }

    /**
     * Expects a file already on disk. It re-enables the button that onClick disabled and turns the
     * indeterminate progress bar back into a determinate one at 0.
     */
    public final void showPdf(final File file) {
        showButton.setEnabled(true);
        progressBar.setProgress(0);
        progressBar.setIndeterminate(false);

        PDFView.Configurator configurator = pdfView.fromFile(file);
        configurator.defaultPage(DEFAULT_INDEX);
        configurator.onLoad(new PdfLoadCompleteListener(CharterDetailFragment.this));
        configurator.onError(new PdfErrorListener(CharterDetailFragment.this));
        // reset the viewer, apply the configurator's settings and start loading the document
        configurator.load();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Only the show button is handled here; clicks on any other view are ignored.
        switch (view.getId()) {
            case R.id.fragment_charter_detail_show:
                if (selectedCharter != null) {
                    // Cache files live in the "pdfs" subdirectory and are looked up by the
                    // charter's URL.
                    CacheManager cacheManager = new CacheManager(G.applicationContext, "pdfs");
                    showButton.setEnabled(false);
                    // The button stays disabled and the progress spins until showPdf runs.
                    progressBar.setIndeterminate(true);
                    // A cache hit opens the PDF at once, with no network call.
                    if (cacheManager.getCacheFile(selectedCharter.getUrl()).exists()) {
                        showPdf(cacheManager.getCacheFile(selectedCharter.getUrl()));
                    } else {
                        DownloadProgressCallback callback = new DownloadProgressCallback(this, cacheManager);
                        // The callback is added only when the listener list does not already
                        // contain an equal one.
                        if (!cacheManager.listeners.contains(callback)) {
                            cacheManager.listeners.add(callback);
                        }
                        String url = selectedCharter.getUrl();
                        // Any downloader already stored under "download" is replaced. The same key
                        // is passed to the progress listener and set on downloader.fileUrl, so all
                        // three must agree.
                        cacheManager.downloaders.put("download", new NotifyingDownloader(cacheManager, cacheManager.context, cacheManager.cacheSubDir));
                        FileDownloader downloader = cacheManager.downloaders.get("download");
                        Objects.requireNonNull(downloader);
                        ProgressListenerPool progressPool = new ProgressListenerPool();
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        clientBuilder.addInterceptor(AcceptJsonInterceptor.INSTANCE);
                        // The interceptor and the converter share one progressPool. Retrofit
                        // requires the base URL to end with "/". The file URL itself is passed to
                        // downloadFile.
                        Retrofit.Builder builder = new Retrofit.Builder();
                        clientBuilder.addInterceptor(new ProgressInterceptor(progressPool));
                        downloader.call = builder.client(clientBuilder.build()).addConverterFactory(GsonConverterFactory.create())
                                .addConverterFactory(new ProgressConverterFactory(progressPool))
                                .baseUrl("http://backend.example/backend/public/api/").build()
                                .create(RetrofitClient.class).downloadFile(new PercentProgressListener(downloader, "download", null), url);
                        // The file name is the last path segment of the URL. For ".../files/a.pdf"
                        // that gives "a.pdf", and a URL with no "/" is used whole.
                        downloader.fileName = url.substring(url.lastIndexOf("/") + 1);
                        downloader.fileUrl = "download";
                        // Runs asynchronously; the result is handled by DownloadCallback.
                        downloader.call.enqueue(new app.download.DownloadCallback(downloader));
                    }
                } else {
                    // Cancelling the previous toast keeps repeated clicks from queueing messages.
                    if (toast != null) {
                        toast.cancel();
                    }
                    toast = Toast.makeText(G.applicationContext, "لطفا یکی از آیتم ها راانتخاب کنید!", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
        }
    }

    /**
     * Does nothing when getContext() returns null. Otherwise the result must implement CallbackFragment or
     * the cast throws.
     */
    public final void updateToolbarTitle(String title) {
        if (getContext() != null)
            ((CallbackFragment) getContext()).onCallback(8, title, ContextCompat.getColor(getContext(), R.color.toolBarCharterDetails));
    }

    @Override
    public Boolean onBackPressed() {
        // The press is handled here only when the list is hidden and the charter has at least two
        // subcategories. It then re-shows the list, resets the title and progress, and returns
        // false. With one subcategory, or with the list visible, it returns true.
        if (pdfListLayout.getVisibility() == View.GONE && charterItem.getSubCategory() != null && charterItem.getSubCategory().length > 1) {
            pdfListLayout.setVisibility(View.VISIBLE);
            updateToolbarTitle("لیست فایل ها");
            progressBar.setProgress(0);
            return false;
        }
        return true;
    }
}
