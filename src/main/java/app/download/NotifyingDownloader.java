/*
 * FileDownloader that reports progress by calling each listener in the shared CacheManager, in
 * list order, on whichever thread reportProgress is called from.
 */
package app.download;

import android.content.Context;

public class NotifyingDownloader extends FileDownloader {
    public final CacheManager cacheManager;
    public NotifyingDownloader(CacheManager cacheManager, Context context, String folder) {
        super(context, folder);
        this.cacheManager = cacheManager;
    }
    @Override
    public void reportProgress(String url, String fileName, int progress) {
        for (CacheManager.ProgressCallback listener : cacheManager.listeners) {
            listener.onProgress(url, fileName, progress);
        }
    }
}
