/*
 * Turns byte counts from a Retrofit progress callback into a percentage for the downloader.
 */
package app.download;

import pl.gumyns.retrofit_progress.ProgressListener;

public final class PercentProgressListener implements ProgressListener {
    public final String url;
    public final String fileName;
    public final FileDownloader downloader;
    @Override
    public final void update(long curBytes, long totalBytes) {
        // Scaled by 99 so the transfer stops at 99, leaving 100 for the save; e.g. 512 of 1024
        // bytes gives 49.
        int p = (int) ((curBytes / (1.00 * totalBytes)) * 99);
        downloader.reportProgress(url, fileName, p);
    }
    public PercentProgressListener(FileDownloader downloader, String url, String fileName) {
        this.downloader = downloader;
        this.url = url;
        this.fileName = fileName;
    }
}
