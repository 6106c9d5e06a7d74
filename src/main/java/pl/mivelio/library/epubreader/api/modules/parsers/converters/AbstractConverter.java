package pl.mivelio.library.epubreader.api.modules.parsers.converters;

import java.io.IOException;

import pl.mivelio.library.epubreader.api.models.Book;

public abstract class AbstractConverter<InputModel> {

    /**
     * String.matches must match the whole href, so the pattern needs .* at both ends. Only the
     * first letter of each word may be either case.
     */
    public final static String REGEX_POSSIBLE_COVER_NAMES = ".*([cC]over|[pP]aper[bB]ack|[hH]ard[bB]ack|[sS]oft[bB]ack).*";
    public static final String ENCODING_UTF_8 = "UTF-8";

    /**
     * Parses the book from epub file and converts it into {@link Book}.
     */
    public final Book parseAndConvertToNativeModel(final String filePath)
            throws IOException {
        final InputModel rawBook = parse(filePath);
        return convertToNativeModel(rawBook);
    }

    /**
     * Converts <code>from</code> parsing result into {@link Book}. This method
     * automatically calculates the book id so the book is ready to use.
     */
    public final Book convertToNativeModel(final InputModel from) {
        // The id is calculated after conversion. Both methods are final, so no subclass can return
        // a book without an id.
        final Book converted = convert(from);
        converted.calculateId();
        return converted;
    }

    protected abstract InputModel parse(String filePath) throws IOException;

    protected abstract Book convert(InputModel from);
}
