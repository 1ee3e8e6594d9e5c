package ir.telvetia.app.interfaces;

public interface ListenerReplace {
    /**
     * isBack is a boxed Boolean; implementations must handle null.
     */
    void onReplace(String tag, Boolean isBack);
}
