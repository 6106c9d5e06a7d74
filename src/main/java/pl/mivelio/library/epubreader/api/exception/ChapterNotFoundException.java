/*
 * Checked BookReaderException subtype for a chapter that cannot be found; its constructors pass
 * any message or cause unchanged to the parent.
 */
package pl.mivelio.library.epubreader.api.exception;

import pl.mivelio.library.epubreader.api.exception.base.BookReaderException;

public class ChapterNotFoundException extends BookReaderException {

    public ChapterNotFoundException(Throwable originalException) {
        super(originalException);
    }

    public ChapterNotFoundException(String message, Throwable originalException) {
        super(message, originalException);
    }

    public ChapterNotFoundException(String message) {
        super(message);

    }

    public ChapterNotFoundException() {

    }

}
