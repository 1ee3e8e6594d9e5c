package app.runtime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept in the class file and readable through reflection at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeTag {
}
