package pl.mivelio.library.epubreader.api;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pl.mivelio.library.epubreader.api.models.Book;
import pl.mivelio.library.epubreader.api.models.TocElement;
import pl.mivelio.library.epubreader.api.modules.indexers.IndexerFactory;
import pl.mivelio.library.epubreader.api.modules.parsers.converters.SiegmannParserConverter;
import pl.mivelio.library.epubreader.internal.sharedpreferences.BookSharedData;

/**
 * Entry point for work on whole books outside an open reader: reading an EPUB file into the
 * library's model and storing it, and building a book's table of contents.
 */
public final class EPubLibraryController {

    /**
     * The application context, so the controller holds no Activity.
     */
    private final Context mContext;

    private final BookSharedData mBookSharedData;

    public EPubLibraryController(Context context) {
        mContext = context.getApplicationContext();
        mBookSharedData = BookSharedData.getInstance(mContext);
    }

    /**
     * Parses the EPUB file and stores the result in the library's book store. It returns null when
     * there is no file at the path. A file that cannot be parsed throws. May run off the main
     * thread.
     *
     * @param filePath path of the EPUB file
     * @return the parsed book, with its id calculated, or null
     * @throws IOException when the file cannot be read as an EPUB
     */
    public Book readAndSaveEPubFromFile(String filePath) throws IOException {
        if (filePath == null || !new File(filePath).isFile()) {
            return null;
        }
        Book book = new SiegmannParserConverter().parseAndConvertToNativeModel(filePath);
        if (book == null) {
            return null;
        }
        // BookSharedData.saveBook lists the id again on every call, so a book that is already
        // stored is removed first and then saved fresh under the same id, listed once.
        synchronized (mBookSharedData) {
            if (mBookSharedData.getBookIdsList().contains(book.getId())) {
                mBookSharedData.removeBook(book.getId());
            }
            mBookSharedData.saveBook(book);
        }
        return book;
    }

    /**
     * Flat table of contents of the book for the orientation, with the page numbers that the
     * indexer of the given type has stored for it (-1 where no page is known).
     */
    public List<TocElement> getTableOfContentList(IndexerFactory.IndexerType indexerType, Book book, int orientation,
                                                  boolean collapsed) {
        return IndexerFactory.createPageIndexer(indexerType, mContext, book)
                .createFlattenTableOfContentElementsList(orientation, collapsed);
    }
}
