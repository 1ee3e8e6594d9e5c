package app.sync;

/**
 * Handlers cast this listener to CourseLoadCallback, so implementations must implement that as
 * well.
 */
public interface CourseListListener {
}
