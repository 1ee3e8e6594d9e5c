/*
 * Wraps a failure report as a Runnable that can be posted to another thread; running it hands the
 * stored throwable to the callback along with the stored call.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;

public final class CallbackFailureTask implements Runnable {
    public final Call callAdapterCall;
    public final Callback callback;
    public final Throwable throwable;

    public CallbackFailureTask(Call callAdapterCall, Callback callback, Throwable throwable) {
        this.callAdapterCall = callAdapterCall;
        this.callback = callback;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        // Passes the held enclosing call as the call argument.
        this.callback.onFailure(this.callAdapterCall, this.throwable);
    }
}
