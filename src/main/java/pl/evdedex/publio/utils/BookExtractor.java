package pl.evdedex.publio.utils;

import android.content.Context;
import android.content.ContextWrapper;

import com.radaee.pdf.Document;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.errors.ErrorHandler;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.epub.EpubReader;

public class BookExtractor {

    private static final String EPUB = "epub";
    private static final String PDF = "pdf";
    private static final String UTF8 = "UTF-8";
    private static final String AUTHOR_METADATA_KEY = "Author";
    private static final String TITLE_METADATA_KEY = "Title";
    private static final String COMMA_SEPARATOR = ",";
    private static final String SPACE_SEPARATOR = " ";
    private static final int NO_ERROR_PDF_CODE = 0;
    private static final String IMAGE_URI_PATTERN = "file://{0}/{1}";

    /**
     * Case-sensitive suffix match only: "book.PDF" gives "UNKNOWN". A null uri throws.
     */
    public static String getBookType(String localUri) {
        if (localUri.endsWith(PDF)) return "PDF";
        if (localUri.endsWith(EPUB)) return "EPUB";
        return "UNKNOWN";
    }

    /**
     * Create a library entry for a local book file
     *
     * @param localUri uri of book for extract
     * @return Extracted book
     */
    public static SimpleProductLibrary extractBook(String localUri) {
        PublioAgoraApplication application = PublioAgoraApplication.get();

        // The timestamp also becomes the id. intValue keeps only the low 32 bits, so the id can be
        // negative. Two imports in the same millisecond get equal ids.
        long downloadTimestamp = System.currentTimeMillis();

        SimpleProductLibrary simpleProductLibrary = new SimpleProductLibrary();
        simpleProductLibrary.setDownloaded(true);
        simpleProductLibrary.setLocalUri(localUri);
        simpleProductLibrary.setDownloadTimestamp(downloadTimestamp);
        // The epoch date as last used date marks a book that has never been opened.
        simpleProductLibrary.setLastUsedDate(new Date(0));
        simpleProductLibrary.setSection("ADDED");
        simpleProductLibrary.setId(Long.valueOf(downloadTimestamp).intValue());
        simpleProductLibrary.setProductId(simpleProductLibrary.getId().toString());

        String bookType = getBookType(localUri);
        if (bookType.equals("PDF"))
            extractPDF(localUri, simpleProductLibrary, application);
        else if (bookType.equals("EPUB"))
            extractEpubBook(localUri, simpleProductLibrary, application);

        return simpleProductLibrary;
    }

    /**
     * Extract metadata from .pdf file
     *
     * @param localUri  Uri of book to extract
     * @param book      Library Object in which Extracted metadata will be placed
     * @param appWrapper Application context wrapper
     */
    public static void extractPDF(String localUri, SimpleProductLibrary book, ContextWrapper appWrapper) {
        final Document document = new Document();
        int openResult = document.Open(localUri, null);
        // If the PDF cannot be opened, the entry keeps only the fields set in extractBook.
        if (openResult == NO_ERROR_PDF_CODE) {
            book.setTitle(document.GetMeta(TITLE_METADATA_KEY));
            String authors = document.GetMeta(AUTHOR_METADATA_KEY);

            if (book.getTitle() == null || book.getTitle().isEmpty()) {
                // Falls back to the file name up to its first dot: "my.book.pdf" gives "my".
                String[] split = FileUtils.extractFileNameFromFileUrl(localUri).split("\\.");
                if (split.length > 0) {
                    book.setTitle(split[0]);
                }
            }

            if (authors != null) {
                // Names are split on commas without trimming, so later authors keep a leading
                // space. The sort field is the last space-separated word of the first author: "A B
                // C" sorts by "C".
                String[] split = authors.split(COMMA_SEPARATOR);
                book.setAuthors(Arrays.asList(split));
                String[] authorFullName = split[0].split(SPACE_SEPARATOR);
                book.setAuthorsSortField(authorFullName[authorFullName.length - 1]);
            }

            document.Close();
        }
    }

    /**
     * Extract metadata from .epub file
     *
     * @param localUri  Uri of book to extract
     * @param book      Library Object in which Extracted metadata will be placed
     * @param appWrapper Application context wrapper
     */
    public static void extractEpubBook(String localUri, SimpleProductLibrary book, Context appWrapper) {
        net.sf.jazzlib.ZipFile zipFile = null;
        try {
            zipFile = new net.sf.jazzlib.ZipFile(localUri);
            Book epubBook = new EpubReader().readEpubLazy(zipFile, UTF8);
            String id = UUID.randomUUID().toString();
            // A random UUID gives each import its own directory under filesDir.
            String basePath = unzipBook(localUri, appWrapper.getFilesDir(), id);

            book.setTitle(epubBook.getTitle());
            if (epubBook.getMetadata().getAuthors() != null && epubBook.getMetadata().getAuthors().size()!=0) {
                // Each author becomes first name, a space, then last name. The sort field is the
                // first author's last name.
                book.setAuthors(StreamSupport.stream(epubBook.getMetadata().getAuthors()).map(source -> source.getFirstname() + SPACE_SEPARATOR + source.getLastname()).collect(Collectors.toList()));
                book.setAuthorsSortField(epubBook.getMetadata().getAuthors().get(0).getLastname());
            }

            // Hrefs are relative to the folder of the OPF file, which is itself given by its full path.
            String opfHref = epubBook.getOpfResource().getHref();
            book.setCover(new SimpleProductLibrary.Cover(MessageFormat.format(IMAGE_URI_PATTERN, basePath, opfHref.substring(0, opfHref.lastIndexOf('/') + 1) + epubBook.getCoverImage().getHref())));
        }
        catch (Exception e){
        }
        finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Unzip input .epub file to app files directory
     *
     * @param localUri   Uri of book to extract
     * @param filesDir    Application's file directory
     * @param generatedId book id
     * @return unpacked book path
     */
    public static String unzipBook(String localUri, File filesDir, String generatedId) {
        File destination = new File(filesDir, generatedId);

        // An existing directory with this id is removed before unzipping.
        if (destination.exists())
            FileUtils.deleteRecursive(destination);

        try {
            // An IOException is only logged; the path is returned either way, even when unzipping
            // did not complete.
            ZipUtil.unzipAll(new File(localUri), destination);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return destination.getPath();
    }


    /**
     * Extraction Error
     */
    private static void extractionError(Context context){
        ErrorHandler.getAlertDialogBuilder(context, R.string.add_book_error_title, R.string.add_book_error_text);
    }
}
