/*
 * Receives a message text from CourseSafeResponseCallback and its handlers.
 */
package app.sync;

public interface CourseSafeListener {
    void showMessage(String message);
}
