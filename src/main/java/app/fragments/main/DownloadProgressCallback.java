/*
 * Relays download progress from CacheManager to the main thread.
 */
package app.fragments.main;

import android.os.Handler;
import android.os.Looper;

import app.download.CacheManager;

/**
 * Forwards download progress to DownloadProgressTask.
 */
public final class DownloadProgressCallback implements CacheManager.ProgressCallback {
    public final CharterDetailFragment fragment;
    public final CacheManager cacheManager;

    public DownloadProgressCallback(CharterDetailFragment fragment, CacheManager cacheManager) {
        this.fragment = fragment;
        this.cacheManager = cacheManager;
    }

    @Override
    public final void onProgress(String url, String fileName, int percent) {
        // Posting to the main looper lets DownloadProgressTask touch the fragment's views whatever
        // thread reports the progress. Each report gets its own task carrying that percent.
        new Handler(Looper.getMainLooper()).post(new DownloadProgressTask(fragment, percent, cacheManager));
    }
}
