/*
 * Back-press hook returning a boxed Boolean, so callers may receive null.
 */
package ir.telvetia.app.interfaces;

public interface OnBackPressedFragment {
    Boolean onBackPressed();
}
