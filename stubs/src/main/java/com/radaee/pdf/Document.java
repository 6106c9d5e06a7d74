// Stand-in for com.radaee.pdf.Document of the Radaee PDF SDK (not served by the registry).
package com.radaee.pdf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * An opened PDF file. Pages are counted and drawn with the platform's PdfRenderer where it works;
 * otherwise the page objects of the file are counted directly and pages cannot be drawn. Metadata
 * comes from the file's information dictionary, the outline from its /Outlines.
 */
public class Document {

    private static final String TAG = "Document";

    /** Open results, as the reader screen expects them. */
    private static final int OPEN_OK = 0;
    private static final int OPEN_NEEDS_PASSWORD = -1;
    private static final int OPEN_UNKNOWN_ENCRYPTION = -2;
    private static final int OPEN_DAMAGED = -3;
    private static final int OPEN_INVALID_PATH = -10;

    private PdfFile mFile;
    private boolean mEncrypted;
    private int mPageCount;
    private ParcelFileDescriptor mDescriptor;
    private PdfRenderer mRenderer;

    public Document() {
    }

    /**
     * Opens the file at path. Returns 0 on success, -1 when a password is needed, -2 for an
     * encryption that cannot be handled, -3 for a file that is not a readable PDF and -10 for a
     * path that names no readable file. password is not used: no password can be supplied.
     */
    public synchronized int Open(String path, String password) {
        Close();
        if (path == null) {
            return OPEN_INVALID_PATH;
        }
        final File file = new File(path);
        if (!file.isFile() || !file.canRead()) {
            return OPEN_INVALID_PATH;
        }
        final PdfFile pdf = new PdfFile(file);
        try {
            if (!pdf.hasHeader()) {
                return OPEN_DAMAGED;
            }
            final boolean encrypted = pdf.isEncrypted();
            int pageCount;
            try {
                pageCount = openRenderer(file);
            } catch (SecurityException e) {
                Close();
                return OPEN_NEEDS_PASSWORD;
            }
            if (pageCount <= 0) {
                if (encrypted) {
                    // Without the platform renderer, encrypted content cannot be read.
                    return OPEN_UNKNOWN_ENCRYPTION;
                }
                pageCount = pdf.countPages();
            }
            if (pageCount <= 0) {
                Close();
                return OPEN_DAMAGED;
            }
            mFile = pdf;
            mEncrypted = encrypted;
            mPageCount = pageCount;
            return OPEN_OK;
        } catch (IOException e) {
            Log.w(TAG, "cannot read " + path, e);
            Close();
            return OPEN_DAMAGED;
        }
    }

    /**
     * Opens the platform renderer on file and returns its page count, or 0 when it is not
     * available here or cannot read the file. A password-protected file throws SecurityException.
     */
    private int openRenderer(File file) {
        try {
            mDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(mDescriptor);
            final int count = mRenderer.getPageCount();
            if (count > 0) {
                return count;
            }
        } catch (SecurityException e) {
            throw e;
        } catch (Exception | LinkageError e) {
            Log.i(TAG, "platform PDF renderer not usable, counting pages from the file: " + e);
        }
        closeRenderer();
        return 0;
    }

    public int GetPageCount() {
        return mPageCount;
    }

    /**
     * The information-dictionary string for tag ("Title", "Author", ...), or null when the file
     * has none, it is encrypted, or the document is not open.
     */
    public String GetMeta(String tag) {
        if (mFile == null || mEncrypted || tag == null) {
            return null;
        }
        try {
            return mFile.getInfoString(tag);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot read metadata " + tag, e);
            return null;
        }
    }

    /**
     * The first top-level outline item, or null when the file has none, it is encrypted, or the
     * document is not open.
     */
    public Outline GetOutlines() {
        if (mFile == null || mEncrypted) {
            return null;
        }
        try {
            return mFile.getOutlines();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot read the outline", e);
            return null;
        }
    }

    /**
     * Draws page pageIndex (0-based) width pixels wide on white, or returns null when pages cannot
     * be drawn here.
     */
    public synchronized Bitmap RenderPage(int pageIndex, int width) {
        if (mRenderer == null || pageIndex < 0 || pageIndex >= mPageCount || width <= 0) {
            return null;
        }
        try {
            final PdfRenderer.Page page = mRenderer.openPage(pageIndex);
            try {
                final int height = Math.max(1, Math.round(width * (float) page.getHeight() / page.getWidth()));
                final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                return bitmap;
            } finally {
                page.close();
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot draw page " + pageIndex, e);
            return null;
        }
    }

    public synchronized void Close() {
        closeRenderer();
        mFile = null;
        mEncrypted = false;
        mPageCount = 0;
    }

    private void closeRenderer() {
        if (mRenderer != null) {
            try {
                mRenderer.close();
            } catch (RuntimeException | LinkageError e) {
                Log.w(TAG, "closing the renderer failed", e);
            }
            mRenderer = null;
        }
        if (mDescriptor != null) {
            try {
                mDescriptor.close();
            } catch (IOException e) {
                Log.w(TAG, "closing the file failed", e);
            }
            mDescriptor = null;
        }
    }

    /** One item of the document outline (table of contents). */
    public static class Outline {
        private final String mTitle;
        private final int mDest;
        private final Outline mChild;
        private final Outline mNext;

        Outline(String title, int dest, Outline child, Outline next) {
            mTitle = title;
            mDest = dest;
            mChild = child;
            mNext = next;
        }

        public String GetTitle() {
            return mTitle;
        }

        /** The 0-based page the item points to. */
        public int GetDest() {
            return mDest;
        }

        public Outline GetChild() {
            return mChild;
        }

        public Outline GetNext() {
            return mNext;
        }
    }
}
