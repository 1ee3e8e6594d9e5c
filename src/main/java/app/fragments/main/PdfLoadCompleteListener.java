/*
 * Switches the charter detail from the document list to the loaded PDF.
 */
package app.fragments.main;

import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

/**
 * The PDF viewer's load-complete listener: the document list hides and the toolbar shows the
 * document's title.
 */
public final class PdfLoadCompleteListener implements OnLoadCompleteListener {
    public final CharterDetailFragment fragment;

    public PdfLoadCompleteListener(CharterDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void loadComplete(int nbPages) {
        fragment.pdfListLayout.setVisibility(View.GONE);
        // selectedCharter must be set before loading starts; a null one throws here.
        fragment.updateToolbarTitle(fragment.selectedCharter.getTitle());
    }
}
