/*
 * Callback with one no-argument method, onFinish, that returns nothing.
 */
package ir.telvetia.app.interfaces;

public interface FinishFragment {
    void onFinish();
}
