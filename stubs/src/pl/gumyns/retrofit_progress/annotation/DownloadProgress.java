// Stand-in for the retrofit_progress library's annotation that marks a download progress listener argument,
// used because no registry here serves that library.
package pl.gumyns.retrofit_progress.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept in the class file and readable through reflection at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DownloadProgress {
}
