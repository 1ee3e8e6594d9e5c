package app.fragments.main;

import app.download.FailureHandler;

import retrofit2.Response;

// Empty failure handler used by AdsFragment.ResponseCallback
public final class NoOpErrorCallback implements FailureHandler {
    /**
     * Holds no state, so a single shared instance is enough.
     */
    public static final NoOpErrorCallback instance = new NoOpErrorCallback();

    /**
     * Both arguments are ignored.
     */
    @Override
    public final void handleError(String message, Response errorResponse) {
    }
}
