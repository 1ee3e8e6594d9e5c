/*
 * Reports a failed PDF display to the user and re-enables the fragment's show button, which the
 * show path disables while it works.
 */
package app.fragments.main;

import android.widget.Toast;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import ir.telvetia.app.utils.G;

/**
 * The PDF viewer's error listener: a toast, and the show button is enabled again.
 */
public final class PdfErrorListener implements OnErrorListener {
    public final CharterDetailFragment fragment;

    public PdfErrorListener(CharterDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable t) {
        // Cancelling the previous toast lets a new error replace the old message instead of
        // queuing behind it.
        if (fragment.toast != null) fragment.toast.cancel();
        fragment.toast = Toast.makeText(G.applicationContext, "خطا در نمایش فایل!", Toast.LENGTH_SHORT);
        fragment.toast.show();
        fragment.showButton.setEnabled(true);
    }
}
