package pl.mivelio.library.epubreader.api.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Collections;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import pl.mivelio.library.epubreader.api.models.Book;
import pl.mivelio.library.epubreader.api.models.Resource;
import pl.mivelio.library.epubreader.internal.listeners.ReaderContentListener;
import pl.mivelio.library.epubreader.internal.log.Logger;
import pl.mivelio.library.epubreader.internal.utils.Utils;

/**
 * WebView that shows the chapters of an EPUB book. Every URL made by {@link Utils#pathToUri(String)}
 * is answered from the book file itself: the path names a resource of the book, and its entry is
 * read from the EPUB zip. Nothing is unpacked. The start and end of each page load are reported to
 * the {@link ReaderContentListener}.
 */
public class EPubReaderView extends WebView {

    private static final String LOG_TAG = "EPubReaderView";

    private static final String DEFAULT_MIME_TYPE = "application/octet-stream";
    private static final String DEFAULT_ENCODING = "UTF-8";

    /**
     * Book URLs under this path are answered from the app's assets/fonts, so the reader style
     * (reader.css) can load the reader's own fonts from the book's origin.
     */
    private static final String READER_FONTS_PATH = "android_asset/fonts/";

    private ReaderContentListener mReaderContentListener;

    /**
     * Read on the WebView's request threads, written on the main thread.
     */
    private volatile Book mBook;

    /**
     * The opened EPUB file of mBook, opened on the first request and closed when the book changes
     * or the view leaves the window. Guarded by mZipLock.
     */
    private ZipFile mBookZipFile;
    private final Object mZipLock = new Object();

    public EPubReaderView(Context context) {
        super(context);
        init();
    }

    public EPubReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        // The reader scripts paginate the chapter and talk to the controllers through
        // JavaScriptListener, so JavaScript must run.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName(DEFAULT_ENCODING);
        // All book files come through shouldInterceptRequest; the page gets no other file access.
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        // Pages are laid out by the scripts at the view's size; zooming would break the layout.
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The WebView's own long-press selection is switched off: text selection goes through the
        // library's selector, started by the navigation layer.
        setLongClickable(false);
        setHapticFeedbackEnabled(false);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        setWebViewClient(new ReaderWebViewClient());
    }

    public void setReaderContentListener(ReaderContentListener readerContentListener) {
        mReaderContentListener = readerContentListener;
    }

    /**
     * Sets the book whose files this view serves. Call it before loading a chapter URL.
     */
    public void setReaderBook(Book book) {
        synchronized (mZipLock) {
            if (mBook != book) {
                closeBookZipFile();
            }
            mBook = book;
        }
    }

    public Book getReaderBook() {
        return mBook;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reopened on the next request if the view comes back.
        synchronized (mZipLock) {
            closeBookZipFile();
        }
    }

    @Override
    public void destroy() {
        synchronized (mZipLock) {
            closeBookZipFile();
        }
        super.destroy();
    }

    private void closeBookZipFile() {
        if (mBookZipFile != null) {
            try {
                mBookZipFile.close();
            } catch (IOException e) {
                Logger.e(LOG_TAG, "Cannot close book file: " + e);
            }
            mBookZipFile = null;
        }
    }

    /**
     * Must hold mZipLock.
     */
    private ZipFile getBookZipFile(Book book) throws IOException {
        if (book != mBook) {
            throw new IOException("Book changed");
        }
        if (mBookZipFile == null) {
            mBookZipFile = new ZipFile(book.getFilePath());
        }
        return mBookZipFile;
    }

    /**
     * Answers a request for a book URL from the EPUB file. Other URLs get null, so the WebView
     * handles them itself.
     */
    private WebResourceResponse serveBookFile(Uri uri) {
        if (!Utils.isBookUri(uri)) {
            return null;
        }
        Book book = mBook;
        String fileName = Utils.uriToPath(uri.toString());
        if (fileName.startsWith(READER_FONTS_PATH)) {
            return serveReaderFont(fileName.substring(READER_FONTS_PATH.length()));
        }
        if (book == null || book.getFilePath() == null) {
            Logger.e(LOG_TAG, "No book to serve " + fileName);
            return createNotFoundResponse();
        }

        String entryName;
        String mimeType;
        String encoding;
        Resource resource = book.getResourceByFileName(fileName);
        if (resource != null && resource.getFileSubPath() != null) {
            entryName = resource.getFileSubPath();
            mimeType = resource.getMimeTypeName();
            encoding = resource.getEncoding();
        } else {
            // A file the manifest does not list: names are relative to the OPF folder, so the
            // entry is looked up next to the OPF file.
            entryName = getOpfFolder(book) + fileName;
            mimeType = null;
            encoding = null;
        }
        if (mimeType == null || mimeType.isEmpty()) {
            mimeType = guessMimeType(fileName);
        }
        if (!isTextMimeType(mimeType)) {
            encoding = null;
        } else if (encoding == null || encoding.isEmpty()) {
            encoding = DEFAULT_ENCODING;
        }

        try {
            InputStream data;
            synchronized (mZipLock) {
                ZipFile zipFile = getBookZipFile(book);
                ZipEntry entry = zipFile.getEntry(entryName);
                if (entry == null) {
                    Logger.e(LOG_TAG, "No entry " + entryName + " for " + uri);
                    return createNotFoundResponse();
                }
                data = zipFile.getInputStream(entry);
            }
            // The WebView reads and closes the stream on its own thread.
            return new WebResourceResponse(mimeType, encoding, data);
        } catch (IOException e) {
            Logger.e(LOG_TAG, "Cannot read " + entryName + ": " + e);
            return createNotFoundResponse();
        }
    }

    private WebResourceResponse serveReaderFont(String fontName) {
        try {
            InputStream data = getContext().getAssets().open("fonts/" + fontName);
            return new WebResourceResponse(guessMimeType(fontName), null, data);
        } catch (IOException e) {
            Logger.e(LOG_TAG, "No reader font " + fontName + ": " + e);
            return createNotFoundResponse();
        }
    }

    private static String getOpfFolder(Book book) {
        if (book.getOpfFile() == null || book.getOpfFile().getFileSubPath() == null) {
            return "";
        }
        String opfPath = book.getOpfFile().getFileSubPath();
        return opfPath.substring(0, opfPath.lastIndexOf('/') + 1);
    }

    private static String guessMimeType(String fileName) {
        String extension = "";
        int dot = fileName.lastIndexOf('.');
        if (dot >= 0) {
            extension = fileName.substring(dot + 1).toLowerCase(Locale.US);
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            mimeType = URLConnection.guessContentTypeFromName(fileName);
        }
        if (mimeType == null) {
            if ("xhtml".equals(extension)) {
                mimeType = "application/xhtml+xml";
            } else if ("css".equals(extension)) {
                mimeType = "text/css";
            } else if ("js".equals(extension)) {
                mimeType = "application/javascript";
            } else if ("svg".equals(extension)) {
                mimeType = "image/svg+xml";
            } else {
                mimeType = DEFAULT_MIME_TYPE;
            }
        }
        return mimeType;
    }

    private static boolean isTextMimeType(String mimeType) {
        return mimeType.startsWith("text/") || mimeType.contains("xml") || mimeType.contains("javascript")
                || mimeType.contains("json");
    }

    /**
     * A missing book file is answered here too, so the request never goes to the network.
     */
    private static WebResourceResponse createNotFoundResponse() {
        InputStream empty = new ByteArrayInputStream(new byte[0]);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return createNotFoundResponseWithStatus(empty);
        }
        return new WebResourceResponse("text/plain", DEFAULT_ENCODING, empty);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static WebResourceResponse createNotFoundResponseWithStatus(InputStream empty) {
        return new WebResourceResponse("text/plain", DEFAULT_ENCODING, 404, "Not Found",
                Collections.<String, String>emptyMap(), empty);
    }

    private class ReaderWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (mReaderContentListener != null) {
                mReaderContentListener.onContentStartLoading();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mReaderContentListener != null && url != null) {
                // Reported decoded, so a file name with spaces or non-ASCII letters matches the
                // chapter file name as the book stores it.
                mReaderContentListener.onContentLoaded(Uri.decode(url));
            }
        }

        /**
         * Links never navigate the view itself: the reader scripts report taps on links through
         * urlClicked, and the controller loads chapters with loadUrl, which does not come here.
         */
        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return serveBookFile(request.getUrl());
        }

        @Override
        @SuppressWarnings("deprecation")
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return serveBookFile(Uri.parse(url));
        }
    }
}
