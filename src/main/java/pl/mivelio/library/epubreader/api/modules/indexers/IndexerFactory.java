package pl.mivelio.library.epubreader.api.modules.indexers;

import android.content.Context;

import pl.mivelio.library.epubreader.api.models.Book;

/**
 * This is a factory allowing to create indexer objects of different complexity.
 */
public class IndexerFactory {

    public static enum IndexerType {
        /** @see EstimatingPageIndexer */
        ESTIMATING_INDEXER,

        /**
         * @see FullPageIndexer
         */
        FULL_INDEXER
    }

    /**
     * Returns a new instance of page indexer of given type. The indexing source
     * is given as <code>book</code> parameter.
     * 
     * @param indexerType
     *            type of required indexer.
     * 
     * @param applicationContext
     *            the application context.
     * @param book
     *            content of this book will be indexed.
     */
    public static AbstractPageIndexer createPageIndexer(
            final IndexerType indexerType,
            final Context applicationContext,
            final Book book) {

        // A null indexerType throws a NullPointerException here, because switching on an enum
        // dereferences it.
        switch (indexerType) {
        case ESTIMATING_INDEXER:
            return new EstimatingPageIndexer(applicationContext, book);
        case FULL_INDEXER:
            return new FullPageIndexer(applicationContext, book);

        // This is reached only for an IndexerType constant that has no case here.
        default:
            throw new IllegalArgumentException("The page indexer type "
                    + indexerType + " is not recognized.");
        }

    }

}
