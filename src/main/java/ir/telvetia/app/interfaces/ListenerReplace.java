package ir.telvetia.app.interfaces;

public interface ListenerReplace {
    /**
     * animation is a boxed Boolean; implementations must handle null.
     */
    void onReplace(String tag, Boolean animation);
}
