// Stand-in for the retrofit_progress library's listener, used because no registry here serves that library.
package pl.gumyns.retrofit_progress;

public interface ProgressListener {
    void update(long bytesRead, long contentLength);
}
