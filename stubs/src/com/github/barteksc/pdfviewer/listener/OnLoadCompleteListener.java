// Stand-in for the PDF viewer library's load-complete listener, used because no registry here serves that library.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
