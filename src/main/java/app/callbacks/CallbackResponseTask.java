/*
 * Wraps a response delivery as a Runnable that reports the stored response to the callback when
 * run, unless the stored call has been canceled.
 */
package app.callbacks;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallbackResponseTask implements Runnable {
    public final Call callAdapterCall;
    public final Callback callback;
    public final Response response;

    public CallbackResponseTask(Call callAdapterCall, Callback callback, Response response) {
        this.callAdapterCall = callAdapterCall;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        // Cancellation is checked when the task runs, not when it is built, so a cancel made after
        // the response arrived still becomes an onFailure with an IOException.
        if (this.callAdapterCall.isCanceled()) {
            this.callback.onFailure(this.callAdapterCall, new IOException("Canceled"));
        } else {
            this.callback.onResponse(this.callAdapterCall, this.response);
        }
    }
}
