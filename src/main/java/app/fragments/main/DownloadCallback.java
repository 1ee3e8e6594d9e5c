package app.fragments.main;

import android.os.Handler;
import android.os.Looper;

import app.download.CacheManager;

/**
 * Forwards download progress to DownloadProgressTask.
 */
public final class DownloadCallback implements CacheManager.ProgressCallback {
    public final CharterDetailFragment fragment;
    public final CacheManager downloader;

    public DownloadCallback(CharterDetailFragment fragment, CacheManager downloader) {
        this.fragment = fragment;
        this.downloader = downloader;
    }

    @Override
    public final void onProgress(String url, String subject, int percent) {
        new Handler(Looper.getMainLooper()).post(new DownloadProgressTask(fragment, percent, downloader));
    }
}
