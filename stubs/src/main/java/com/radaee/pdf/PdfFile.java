// Part of the Radaee PDF SDK stand-in (not served by the registry): reads the plain structure of a PDF file.
package com.radaee.pdf;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Reads what the stand-in needs from a PDF file without a PDF engine: the header, whether it is
 * encrypted, its page objects, the strings of its document information dictionary and its
 * outline. Only uncompressed objects are seen; pages kept inside compressed object streams are not
 * counted.
 */
final class PdfFile {

    private static final Charset LATIN_1 = Charset.forName("ISO-8859-1");
    private static final Charset UTF_16BE = Charset.forName("UTF-16BE");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static final int CHUNK = 64 * 1024;
    /** Bytes each chunk repeats from the previous one, so no token is cut in two. */
    private static final int OVERLAP = 256;
    /** Matches starting this close to a repeated chunk's start were already seen whole. */
    private static final int SEEN_ZONE = 32;
    private static final int TAIL = 4096;
    private static final int OBJECT_WINDOW = 16 * 1024;
    /** Larger files are not read whole to find an object when the cross-reference is not plain. */
    private static final long MAX_WHOLE_READ = 16L * 1024 * 1024;

    /**
     * An object header ("12 0 obj"), an object stream's type ("/Type /ObjStm") or a page
     * dictionary's type ("/Type /Page", not "/Pages").
     */
    private static final Pattern OBJ_PAGE_OR_STREAM = Pattern.compile(
            "(?<![0-9])(\\d+)\\s+\\d+\\s+obj(?![A-Za-z])|(/Type\\s*/ObjStm)(?![A-Za-z0-9])|/Type\\s*/Page(?![A-Za-z0-9])");
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z0-9])");
    /** The "stream" keyword and the end of line after it. */
    private static final Pattern STREAM_START = Pattern.compile("(?<![a-z])stream(\\r\\n|\\n|\\r)");
    /** The page that an explicit destination array starts with. */
    private static final Pattern DEST_PAGE = Pattern.compile("\\[\\s*(\\d+)\\s+\\d+\\s+R");
    private static final Pattern START_XREF = Pattern.compile("startxref\\s+(\\d+)");
    private static final Pattern PREV = Pattern.compile("/Prev\\s+(\\d+)");
    private static final Pattern REF = Pattern.compile("(\\d+)\\s+(\\d+)\\s+R");
    private static final Pattern XREF_SECTION =
            Pattern.compile("^\\s*(\\d+)\\s+(\\d+)\\s*?(\\r\\n|\\r|\\n| \\r| \\n)");

    private final File mFile;
    /** Where the trailer of the table last read by lookUpInXrefTable starts. */
    private long mTrailerOffset = -1;

    PdfFile(File file) {
        mFile = file;
    }

    /** True when "%PDF-" appears in the first kilobyte, where readers accept it. */
    boolean hasHeader() throws IOException {
        final String head = read(0, 1024);
        return head.contains("%PDF-");
    }

    /** True when the last trailer names an encryption dictionary. */
    boolean isEncrypted() throws IOException {
        final long length = mFile.length();
        final String tail = read(Math.max(0, length - TAIL), TAIL);
        return tail.contains("/Encrypt");
    }

    /**
     * Counts the distinct objects whose dictionary has type /Page, in the file and in its
     * Flate-compressed object streams. An object written again by an incremental update is
     * counted once.
     */
    int countPages() throws IOException {
        final Set<Long> pages = new HashSet<Long>();
        final Set<Long> objectStreams = new HashSet<Long>();
        long currentObject = -1;
        long currentObjectOffset = -1;
        long unnumbered = 0;
        final InputStream in = new FileInputStream(mFile);
        try {
            final byte[] buffer = new byte[CHUNK + OVERLAP];
            long bufferOffset = 0;
            int carried = 0;
            boolean first = true;
            while (true) {
                final int read = readFully(in, buffer, carried, CHUNK);
                if (read <= 0) {
                    break;
                }
                final int length = carried + read;
                final String text = new String(buffer, 0, length, LATIN_1);
                final Matcher matcher = OBJ_PAGE_OR_STREAM.matcher(text);
                while (matcher.find()) {
                    if (!first && matcher.start() < SEEN_ZONE) {
                        continue;
                    }
                    if (matcher.group(1) != null) {
                        currentObject = Long.parseLong(matcher.group(1));
                        currentObjectOffset = bufferOffset + matcher.start();
                    } else if (matcher.group(2) != null) {
                        if (currentObjectOffset >= 0) {
                            objectStreams.add(currentObjectOffset);
                        }
                    } else if (currentObject >= 0) {
                        pages.add(currentObject);
                    } else {
                        pages.add(-(++unnumbered));
                    }
                }
                carried = Math.min(OVERLAP, length);
                System.arraycopy(buffer, length - carried, buffer, 0, carried);
                bufferOffset += length - carried;
                first = false;
            }
        } finally {
            in.close();
        }
        for (Long offset : objectStreams) {
            addPagesOfObjectStream(offset, pages);
        }
        return pages.size();
    }

    /**
     * Adds the numbers of the page objects kept in the object stream whose "N G obj" header is at
     * offset. Streams that are not plainly Flate-compressed are skipped.
     */
    private void addPagesOfObjectStream(long offset, Set<Long> pages) throws IOException {
        final String head = read(offset, OBJECT_WINDOW);
        final Matcher streamStart = STREAM_START.matcher(head);
        if (!streamStart.find()) {
            return;
        }
        final String dictionary = head.substring(0, streamStart.start());
        if (!dictionary.contains("/FlateDecode") || dictionary.contains("/DecodeParms")) {
            return;
        }
        final int count = directInt(dictionary, "N");
        final int firstOffset = directInt(dictionary, "First");
        if (count <= 0 || firstOffset < 0) {
            return;
        }
        final long dataOffset = offset + streamStart.end();
        long dataLength = directInt(dictionary, "Length");
        if (dataLength < 0) {
            dataLength = findEndStream(dataOffset) - dataOffset;
        }
        if (dataLength <= 0 || dataLength > MAX_WHOLE_READ) {
            return;
        }
        final byte[] data = inflate(readBytes(dataOffset, (int) dataLength));
        if (data == null || firstOffset > data.length) {
            return;
        }
        final String text = new String(data, LATIN_1);
        final String[] header = text.substring(0, firstOffset).trim().split("\\s+");
        final int pairs = Math.min(count, header.length / 2);
        for (int k = 0; k < pairs; k++) {
            try {
                final long number = Long.parseLong(header[2 * k]);
                final int start = firstOffset + Integer.parseInt(header[2 * k + 1]);
                final int end = k + 1 < pairs
                        ? firstOffset + Integer.parseInt(header[2 * k + 3]) : text.length();
                if (start < 0 || start > end || end > text.length()) {
                    continue;
                }
                if (PAGE.matcher(text.substring(start, end)).find()) {
                    pages.add(number);
                }
            } catch (NumberFormatException e) {
                return;
            }
        }
    }

    /** The value of "/key <integer>" in dictionary when it is a direct integer, else -1. */
    private static int directInt(String dictionary, String key) {
        final Matcher matcher = Pattern.compile("/" + key + "\\s+(\\d+)(?!\\s+\\d+\\s+R)(?![0-9])").matcher(dictionary);
        if (!matcher.find()) {
            return -1;
        }
        try {
            return Integer.parseInt(matcher.group(1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The offset of the "endstream" after from, or the file length when there is none. */
    private long findEndStream(long from) throws IOException {
        final long length = mFile.length();
        for (long position = from; position < length && position - from <= MAX_WHOLE_READ; position += CHUNK) {
            final int index = read(position, CHUNK + 16).indexOf("endstream");
            if (index >= 0) {
                return position + index;
            }
        }
        return length;
    }

    private static byte[] inflate(byte[] compressed) {
        final Inflater inflater = new Inflater();
        try {
            inflater.setInput(compressed);
            final ByteArrayOutputStream out = new ByteArrayOutputStream(compressed.length * 4);
            final byte[] buffer = new byte[CHUNK];
            while (!inflater.finished()) {
                final int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
                if (out.size() > MAX_WHOLE_READ) {
                    return null;
                }
            }
            return out.toByteArray();
        } catch (DataFormatException e) {
            return null;
        } finally {
            inflater.end();
        }
    }

    /**
     * The string stored under key (e.g. "Title", "Author") in the document information
     * dictionary, or null when there is none or it cannot be found.
     */
    String getInfoString(String key) throws IOException {
        final String dictionary = body(trailerReference("Info"));
        return dictionary == null ? null : string(dictionary, key);
    }

    /**
     * The document outline (/Outlines of the catalog): its first top-level item, which holds its
     * children and the items after it, or null when the file has none.
     */
    Document.Outline getOutlines() throws IOException {
        final String catalog = body(trailerReference("Root"));
        final String outlines = catalog == null ? null : body(reference(catalog, "Outlines"));
        if (outlines == null) {
            return null;
        }
        final List<Long> pages = new ArrayList<Long>();
        addPages(reference(catalog, "Pages"), pages, new HashSet<Long>());
        return outline(reference(outlines, "First"), pages, new HashSet<Long>());
    }

    /** The outline item at item, with its children (/First) and the items after it (/Next). */
    private Document.Outline outline(long[] item, List<Long> pages, Set<Long> seen) throws IOException {
        final String dictionary = item == null || !seen.add(item[0]) ? null : body(item);
        if (dictionary == null) {
            return null;
        }
        final String title = string(dictionary, "Title");
        // The page of an explicit destination ([page 0 R /XYZ ...]); the first page when it names none.
        final int dest = findKey(dictionary, "Dest");
        int page = 0;
        if (dest >= 0) {
            final Matcher target = DEST_PAGE.matcher(dictionary);
            target.region(skipWhitespace(dictionary, dest + 5), dictionary.length());
            if (target.lookingAt()) {
                page = Math.max(0, pages.indexOf(Long.parseLong(target.group(1))));
            }
        }
        return new Document.Outline(title == null ? "" : title, page,
                outline(reference(dictionary, "First"), pages, seen), outline(reference(dictionary, "Next"), pages, seen));
    }

    /** Adds the object numbers of the pages under the page tree node, in reading order. */
    private void addPages(long[] node, List<Long> pages, Set<Long> seen) throws IOException {
        final String dictionary = node == null || !seen.add(node[0]) ? null : body(node);
        if (dictionary == null) {
            return;
        }
        final int kids = findKey(dictionary, "Kids");
        if (kids < 0) {
            pages.add(node[0]);
            return;
        }
        final int open = dictionary.indexOf('[', kids);
        final int close = open < 0 ? -1 : dictionary.indexOf(']', open);
        if (close < 0) {
            return;
        }
        final Matcher kid = REF.matcher(dictionary.substring(open + 1, close));
        while (kid.find()) {
            addPages(new long[]{Long.parseLong(kid.group(1)), Long.parseLong(kid.group(2))}, pages, seen);
        }
    }

    /** The object that key ("Info", "Root") of the last trailer refers to, or null. */
    private long[] trailerReference(String key) throws IOException {
        final Pattern pattern = Pattern.compile("/" + key + "\\s+(\\d+)\\s+(\\d+)\\s+R");
        final long length = mFile.length();
        String found = lastGroupMatch(pattern, read(Math.max(0, length - TAIL), TAIL));
        if (found == null) {
            // A linearized file repeats its trailer near the start.
            final Matcher head = pattern.matcher(read(0, TAIL));
            if (!head.find()) {
                return null;
            }
            found = head.group();
        }
        final Matcher ref = pattern.matcher(found);
        ref.find();
        return new long[]{Long.parseLong(ref.group(1)), Long.parseLong(ref.group(2))};
    }

    /** The object that key of dictionary refers to (number and generation), or null. */
    private static long[] reference(String dictionary, String key) {
        final int keyIndex = findKey(dictionary, key);
        if (keyIndex < 0) {
            return null;
        }
        final Matcher ref = REF.matcher(dictionary);
        ref.region(skipWhitespace(dictionary, keyIndex + key.length() + 1), dictionary.length());
        return ref.lookingAt() ? new long[]{Long.parseLong(ref.group(1)), Long.parseLong(ref.group(2))} : null;
    }

    /** The text after "N G obj" of the object, or null. */
    private String body(long[] ref) throws IOException {
        return ref == null ? null : readObjectBody(ref[0], (int) ref[1]);
    }

    /** The text string stored under key in dictionary, directly or in the object it refers to. */
    private String string(String dictionary, String key) throws IOException {
        final int keyIndex = findKey(dictionary, key);
        if (keyIndex < 0) {
            return null;
        }
        String valueSource = dictionary;
        int i = skipWhitespace(dictionary, keyIndex + key.length() + 1);
        final long[] indirect = reference(dictionary, key);
        if (indirect != null) {
            valueSource = body(indirect);
            if (valueSource == null) {
                return null;
            }
            i = skipWhitespace(valueSource, 0);
        }
        final byte[] bytes = parseString(valueSource, i);
        return bytes == null ? null : decodeTextString(bytes);
    }

    private static String lastGroupMatch(Pattern pattern, String text) {
        final Matcher matcher = pattern.matcher(text);
        String last = null;
        while (matcher.find()) {
            last = matcher.group();
        }
        return last;
    }

    /** The text after "N G obj" of the object's last definition, or null. */
    private String readObjectBody(long number, int generation) throws IOException {
        long offset = findObjectOffset(number);
        if (offset < 0 && mFile.length() <= MAX_WHOLE_READ) {
            offset = findObjectByScan(number, generation);
        }
        if (offset < 0) {
            return null;
        }
        final String window = read(offset, OBJECT_WINDOW);
        final Matcher header = Pattern.compile("^\\s*" + number + "\\s+" + generation + "\\s+obj").matcher(window);
        if (!header.find()) {
            return null;
        }
        return window.substring(header.end());
    }

    /** Looks the object up in the plain cross-reference tables, newest first; -1 if not there. */
    private long findObjectOffset(long number) throws IOException {
        final long length = mFile.length();
        final String tail = read(Math.max(0, length - TAIL), TAIL);
        final String startXref = lastGroupMatch(START_XREF, tail);
        if (startXref == null) {
            return -1;
        }
        final Matcher startMatcher = START_XREF.matcher(startXref);
        startMatcher.find();
        long xref = Long.parseLong(startMatcher.group(1));
        final Set<Long> visited = new HashSet<Long>();
        while (xref >= 0 && xref < length && visited.add(xref)) {
            mTrailerOffset = -1;
            final long found = lookUpInXrefTable(xref, number);
            if (found == -2) {
                // Not a plain table (a cross-reference stream).
                return -1;
            }
            if (found >= 0) {
                return found;
            }
            xref = previousXref();
        }
        return -1;
    }

    /** The offset of number in the table at xrefOffset, -1 if not listed, -2 if no table is there. */
    private long lookUpInXrefTable(long xrefOffset, long number) throws IOException {
        final String head = read(xrefOffset, 64);
        int i = skipWhitespace(head, 0);
        if (!head.startsWith("xref", i)) {
            return -2;
        }
        long position = xrefOffset + i + 4;
        while (true) {
            final String line = read(position, 64);
            final Matcher section = XREF_SECTION.matcher(line);
            if (!section.find()) {
                // Past the last subsection: the trailer follows.
                mTrailerOffset = position;
                return -1;
            }
            final long first = Long.parseLong(section.group(1));
            final long count = Long.parseLong(section.group(2));
            final long entries = position + section.end();
            if (number >= first && number < first + count) {
                final String entry = read(entries + (number - first) * 20, 20);
                if (entry.length() < 18 || entry.charAt(17) != 'n') {
                    return -1;
                }
                return Long.parseLong(entry.substring(0, 10).trim());
            }
            position = entries + count * 20;
        }
    }

    /** The /Prev offset in the trailer of the table last read, or -1. */
    private long previousXref() throws IOException {
        if (mTrailerOffset < 0) {
            return -1;
        }
        final String text = read(mTrailerOffset, TAIL);
        final int trailer = text.indexOf("trailer");
        if (trailer < 0) {
            return -1;
        }
        final int end = text.indexOf("startxref", trailer);
        final String dictionary = text.substring(trailer, end < 0 ? text.length() : end);
        final Matcher prev = PREV.matcher(dictionary);
        return prev.find() ? Long.parseLong(prev.group(1)) : -1;
    }

    /** The offset of the last "number generation obj" in the whole file, or -1. */
    private long findObjectByScan(long number, int generation) throws IOException {
        final String all = read(0, (int) mFile.length());
        final Matcher matcher = Pattern.compile("(?<![0-9])" + number + "\\s+" + generation + "\\s+obj").matcher(all);
        long found = -1;
        while (matcher.find()) {
            found = matcher.start();
        }
        return found;
    }

    /**
     * Index of "/key" as a key of the outermost dictionary in text (strings and nested
     * dictionaries skipped), or -1.
     */
    private static int findKey(String text, String key) {
        final String name = "/" + key;
        final int length = text.length();
        int depth = 0;
        for (int i = 0; i < length; i++) {
            final char c = text.charAt(i);
            if (c == '(') {
                i = skipLiteral(text, i) - 1;
            } else if (c == '<') {
                if (i + 1 < length && text.charAt(i + 1) == '<') {
                    depth++;
                    i++;
                } else {
                    final int close = text.indexOf('>', i);
                    if (close < 0) {
                        return -1;
                    }
                    i = close;
                }
            } else if (c == '>' && i + 1 < length && text.charAt(i + 1) == '>') {
                depth--;
                i++;
                if (depth <= 0) {
                    return -1;
                }
            } else if (c == '/' && depth == 1 && text.startsWith(name, i)) {
                final int after = i + name.length();
                if (after >= length || !Character.isLetterOrDigit(text.charAt(after))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** The index just after the literal string that starts at start. */
    private static int skipLiteral(String text, int start) {
        int depth = 0;
        for (int i = start; i < text.length(); i++) {
            final char c = text.charAt(i);
            if (c == '\\') {
                i++;
            } else if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
                if (depth == 0) {
                    return i + 1;
                }
            }
        }
        return text.length();
    }

    /** The bytes of the literal "(...)" or hex "<...>" string at index i, or null. */
    private static byte[] parseString(String text, int i) {
        if (i >= text.length()) {
            return null;
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final char open = text.charAt(i);
        if (open == '(') {
            int depth = 1;
            for (int j = i + 1; j < text.length(); j++) {
                char c = text.charAt(j);
                if (c == '\\') {
                    if (++j >= text.length()) {
                        break;
                    }
                    c = text.charAt(j);
                    switch (c) {
                        case 'n': out.write('\n'); break;
                        case 'r': out.write('\r'); break;
                        case 't': out.write('\t'); break;
                        case 'b': out.write('\b'); break;
                        case 'f': out.write('\f'); break;
                        case '\r':
                            if (j + 1 < text.length() && text.charAt(j + 1) == '\n') {
                                j++;
                            }
                            break;
                        case '\n':
                            break;
                        default:
                            if (c >= '0' && c <= '7') {
                                int value = c - '0';
                                for (int k = 0; k < 2 && j + 1 < text.length()
                                        && text.charAt(j + 1) >= '0' && text.charAt(j + 1) <= '7'; k++) {
                                    value = value * 8 + (text.charAt(++j) - '0');
                                }
                                out.write(value & 0xFF);
                            } else {
                                out.write(c);
                            }
                    }
                } else if (c == '(') {
                    depth++;
                    out.write(c);
                } else if (c == ')') {
                    if (--depth == 0) {
                        return out.toByteArray();
                    }
                    out.write(c);
                } else {
                    out.write(c);
                }
            }
            return null;
        }
        if (open == '<' && (i + 1 >= text.length() || text.charAt(i + 1) != '<')) {
            int high = -1;
            for (int j = i + 1; j < text.length(); j++) {
                final char c = text.charAt(j);
                if (c == '>') {
                    if (high >= 0) {
                        out.write(high << 4);
                    }
                    return out.toByteArray();
                }
                final int digit = Character.digit(c, 16);
                if (digit < 0) {
                    continue;
                }
                if (high < 0) {
                    high = digit;
                } else {
                    out.write((high << 4) | digit);
                    high = -1;
                }
            }
        }
        return null;
    }

    /** A PDF text string: UTF-16BE or UTF-8 with a byte-order mark, else single-byte. */
    private static String decodeTextString(byte[] bytes) {
        if (bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFE && (bytes[1] & 0xFF) == 0xFF) {
            return new String(bytes, 2, bytes.length - 2, UTF_16BE);
        }
        if (bytes.length >= 3 && (bytes[0] & 0xFF) == 0xEF && (bytes[1] & 0xFF) == 0xBB
                && (bytes[2] & 0xFF) == 0xBF) {
            return new String(bytes, 3, bytes.length - 3, UTF_8);
        }
        return new String(bytes, LATIN_1);
    }

    private static int skipWhitespace(String text, int i) {
        while (i < text.length() && isPdfWhitespace(text.charAt(i))) {
            i++;
        }
        return i;
    }

    private static boolean isPdfWhitespace(char c) {
        return c == ' ' || c == '\n' || c == '\r' || c == '\t' || c == '\f' || c == 0;
    }

    /** Up to length bytes from offset, as Latin-1 text (one char per byte). */
    private String read(long offset, int length) throws IOException {
        return new String(readBytes(offset, length), LATIN_1);
    }

    /** Up to length bytes from offset. */
    private byte[] readBytes(long offset, int length) throws IOException {
        final RandomAccessFile file = new RandomAccessFile(mFile, "r");
        try {
            final long available = file.length() - offset;
            if (available <= 0) {
                return new byte[0];
            }
            final byte[] bytes = new byte[(int) Math.min(length, available)];
            file.seek(offset);
            file.readFully(bytes);
            return bytes;
        } finally {
            file.close();
        }
    }

    private static int readFully(InputStream in, byte[] buffer, int offset, int length) throws IOException {
        int total = 0;
        while (total < length) {
            final int read = in.read(buffer, offset + total, length - total);
            if (read < 0) {
                break;
            }
            total += read;
        }
        return total;
    }
}
