/*
 * Failure handler that ignores both the message and the response; NewsCallback uses it so that
 * failed news responses change nothing on screen.
 */
package app.fragments.site;

import retrofit2.Response;

import app.download.FailureHandler;

public final class NoOpErrorCallback implements FailureHandler {
    /**
     * Stateless, so one shared instance is reused.
     */
    public static final NoOpErrorCallback INSTANCE = new NoOpErrorCallback();

    @Override
    public final void handleError(String s, Response response) {
    }
}
