/*
 * Failure path of CourseSafeResponseCallback: picks the message to show and hands it to the
 * listener's showMessage.
 */
package app.sync;

import app.download.FailureHandler;

import retrofit2.Response;

/**
 * Reports a failed course request as a message.
 */
public final class CourseErrorCallback implements FailureHandler {

    public final CourseSafeListener listener;

    public CourseErrorCallback(final CourseSafeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void handleError(String errorMessage, Response response) {
        final String message;
        // A null or empty error message falls back to the fixed text below, so the listener always
        // receives a non-empty string.
        if (errorMessage != null && errorMessage.length() >= 1) {
            message = errorMessage;
        } else {
            message = "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0627\u06cc\u062a";
        }
        listener.showMessage(message);
    }
}
