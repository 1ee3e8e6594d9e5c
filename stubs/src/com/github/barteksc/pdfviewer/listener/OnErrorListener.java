// Stand-in for the PDF viewer library's error listener, used because no registry here serves that library.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
