/*
 * Wraps any throwable in a checked exception whose message carries an MD5 fingerprint of the
 * wrapped throwable's printed stack trace, plus an optional book label. The fingerprint is
 * computed once in the constructor, so identical stack traces yield the same hash string.
 */
package pl.evdedex.publio.exceptions;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OrangeBookException extends Exception {

    private static final String PUBLIO_CRASH_MSG = "Publio crash hash: %s for book: %s";
    private String mHash;
    private String mBook;

    public OrangeBookException(Throwable e) {
        super(e);
        mHash = getErrorHash(e);
    }

    public OrangeBookException(Throwable e, String book) {
        // Delegates to the one-argument constructor so the hash is set before the book; when that
        // constructor is used alone, mBook stays null and getMessage prints null in its place.
        this(e);
        mBook = book;
    }

    private static String getErrorHash(Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        String stacktrace = sw.toString();
        return getHash(stacktrace);
    }

    private static String getHash(final String txt) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(txt.getBytes());
            byte[] byteData = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : byteData) {
                // Masking with 255 maps a signed byte to 0..255 and the loop pads single digits,
                // so byte 10 becomes 0a and byte -1 becomes ff, giving 32 hex characters for the
                // 16-byte digest.
                String hex = Integer.toHexString(b & 255);
                while (hex.length() < 2) hex = "0" + hex;
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable, in which case the caller gets this fixed
        // placeholder instead of a hash.
        return "(Nieznany)";
    }

    public String getHash() {
        return mHash;
    }

    public String getBook() {
        return mBook;
    }

    @Override
    public String getMessage() {
        return String.format(PUBLIO_CRASH_MSG, mHash, mBook);
    }
}
