/*
 * Generic callback receiving any number of arguments of type T.
 */
package ir.telvetia.app.interfaces;

public interface CallbackFragment<T> {
    void onCallback(T... args);
}
