/*
 * Checked BookReaderException subtype for when indexer data is absent; its constructors pass any
 * message or cause unchanged to the parent.
 */
package pl.mivelio.library.epubreader.api.exception;

import pl.mivelio.library.epubreader.api.exception.base.BookReaderException;

public class NoIndexerDataException extends BookReaderException {

    public NoIndexerDataException(Throwable originalException) {
        super(originalException);
    }

    public NoIndexerDataException(String message, Throwable originalException) {
        super(message, originalException);
    }

    public NoIndexerDataException(String message) {
        super(message);

    }

    public NoIndexerDataException() {

    }

}
