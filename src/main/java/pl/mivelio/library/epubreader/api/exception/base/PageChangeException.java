/*
 * Checked base for page-change failures; has only the implicit no-argument constructor.
 */
package pl.mivelio.library.epubreader.api.exception.base;

public class PageChangeException extends BookReaderException {

}
