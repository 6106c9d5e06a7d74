/*
 * Root checked exception of the reader API. Its four constructors mirror Exception's, and the
 * no-argument one leaves both message and cause null.
 */
package pl.mivelio.library.epubreader.api.exception.base;

public class BookReaderException extends Exception {


    public BookReaderException(Throwable originalException) {
        super(originalException);
    }

    public BookReaderException(String message, Throwable originalException) {
        super(message, originalException);
    }

    public BookReaderException(String message) {
        super(message);

    }

    public BookReaderException() {

    }

}
