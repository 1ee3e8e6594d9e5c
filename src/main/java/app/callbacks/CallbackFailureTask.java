package app.callbacks;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;

/**
 * Runnable that hands a failure to the callback, reporting the enclosing call rather than the
 * wrapper object.
 */
public final class CallbackFailureTask implements Runnable /* retrofit2.DefaultCallAdapterFactory.ExecutorCallbackCall.1 */ {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 callAdapterCall;
    public final Callback callback;
    public final Throwable throwable;

    public CallbackFailureTask(DefaultCallAdapterFactory$ExecutorCallbackCall$1 callAdapterCall, Callback callback, Throwable throwable) {
        this.callAdapterCall = callAdapterCall;
        this.callback = callback;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        // Passes callAdapterCall's enclosing call (this$0) as the call argument, not
        // callAdapterCall itself.
        this.callback
                .onFailure(this.callAdapterCall.this$0
                        , this.throwable);
    }
}
