/*
 * Holds what downloads into one cache subfolder share: the progress listeners that
 * NotifyingDownloader notifies, a map of downloaders, and the rule that maps a URL to its cached
 * file.
 */
package app.download;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class CacheManager {

    public ArrayList<CacheManager.ProgressCallback> listeners = new ArrayList<>();
    public HashMap<String, FileDownloader> downloaders = new HashMap<>();
    public Context context;
    public String cacheSubDir;

    public CacheManager(Context context,String subDir) {
        this.context = context;
        this.cacheSubDir = subDir;
        // The subfolder is created up front; the result of mkdirs is not checked, so an existing
        // folder is fine.
        new File(this.context.getCacheDir(), this.cacheSubDir).mkdirs();
    }
    public File getCacheFile(String url) {
        // Only the last path segment is kept, e.g. ".../a/b.zip" with subDir "img" maps to
        // cache/img/b.zip; an empty subDir puts the file in the cache root.
        return new File(this.context.getCacheDir(),
                (!this.cacheSubDir.isEmpty() ? this.cacheSubDir + "/" : "") + url.substring(url.lastIndexOf("/") + 1));
    }
    public interface ProgressCallback {
        void onProgress(String url, String fileName, int progress);
    }
}
