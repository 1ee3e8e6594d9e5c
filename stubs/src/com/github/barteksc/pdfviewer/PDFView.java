// Stand-in for the PDF viewer library's PDFView, used because no registry here serves that library.
// It checks the file is a PDF and reports its page count (or the failure); it draws no pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        /**
         * The page number is ignored in this stub; in AndroidPdfViewer it sets which page is shown
         * first once loading ends.
         */
        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        // Reports on the main looper, like an asynchronous viewer, also while the view is not attached.
        public void load() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    int pages;
                    try {
                        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
                        if (!text.startsWith("%PDF-")) {
                            throw new IOException("not a PDF: " + file);
                        }
                        pages = 0;
                        // Counts pages by matching page objects in the raw text, whereas the
                        // library gets the page count from its PDF renderer.
                        Matcher matcher = PAGE.matcher(text);
                        while (matcher.find()) {
                            pages++;
                        }
                    } catch (IOException e) {
                        onErrorListener.onError(e);
                        return;
                    }
                    onLoadCompleteListener.loadComplete(pages);
                }
            });
        }
    }
}
