/*
 * Applies one download progress value to the CharterDetailFragment screen. A value of 100 opens
 * the cached file for selectedCharter through showPdf. A value of -1 replaces any visible toast
 * with an error, re-enables the show button and resets the bar. A value of 1 switches the bar out
 * of indeterminate mode.
 */
package app.fragments.main;

import android.widget.Toast;

import app.download.CacheManager;

import ir.telvetia.app.utils.G;

// Posted to the main thread by DownloadProgressCallback
public final class DownloadProgressTask implements Runnable {
    public final CharterDetailFragment fragment;
    public final int progress;
    public final CacheManager cacheManager;

    public DownloadProgressTask(CharterDetailFragment fragment, int progress, CacheManager cacheManager) {
        this.fragment = fragment;
        this.progress = progress;
        this.cacheManager = cacheManager;
    }

    @Override
    public final void run() {
        if (progress == 100) {
            // The cache file is looked up by selectedCharter's URL, so selectedCharter must still
            // be the charter that was downloaded.
            fragment.showPdf(cacheManager.getCacheFile(fragment.selectedCharter.getUrl()));
        } else if (progress == -1) {
            // The previous toast is cancelled so that repeated failures don't stack toasts.
            if (fragment.toast != null) fragment.toast.cancel();
            fragment.toast = Toast.makeText(G.applicationContext,
                    "\u062e\u0637\u0627:\u062f\u0627\u0646\u0644\u0648\u062f \u0641\u0627\u06cc\u0644 \u0628\u0627 \u0645\u0634\u06a9\u0644 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f!",
                    Toast.LENGTH_SHORT);
            fragment.toast.show();
            fragment.showButton.setEnabled(true);
            fragment.progressBar.setProgress(0);
            fragment.progressBar.setIndeterminate(false);
        } else if (progress == 1) {
            fragment.progressBar.setIndeterminate(false);
        }
        // This runs for every value, after any of the branches above.
        fragment.progressBar.setProgress(progress);
    }
}
