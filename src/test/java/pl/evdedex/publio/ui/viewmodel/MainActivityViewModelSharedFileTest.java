/*
 * Checks that a document handed over by another app, as ACTION_VIEW data or as an ACTION_SEND
 * stream, is copied into the app's cache directory and opened in the matching reader. The copy
 * takes the name the provider reports. OtherAppFiles plays the other app's provider and answers
 * only the display-name query. The bytes come from streams registered on Robolectric's content
 * resolver shadow. In the EPUB case the test also checks that the book then appears on the shelf
 * and in the added files section.
 */
package pl.evdedex.publio.ui.viewmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.evdedex.publio.R;
import pl.evdedex.publio.testing.ShelfSteps;
import pl.evdedex.publio.testing.ShopStandIn;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.PDFReaderActivity;
import pl.evdedex.publio.ui.activities.ReaderActivity;
import pl.evdedex.publio.ui.activities.SplashScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityViewModelSharedFileTest {

    /** Another app's documents: names by the URI's last segment, as a document provider reports them. */
    public static class OtherAppFiles extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }

        // Reading only.
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void fileSharedFromAnotherAppIsCopiedPutOnTheShelfAndOpened() throws Exception {
        ShopStandIn.start();
        Robolectric.setupContentProvider(OtherAppFiles.class, "pl.example.files");
        Uri epub = Uri.parse("content://pl.example.files/shared/opowiadanie.epub");
        byte[] epubBytes = ShelfSteps.epub("Opowiadanie");
        // The file's contents come from the resolver shadow; the provider only names the file.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(epub, new ByteArrayInputStream(epubBytes));

        // "Open with" the app: a VIEW intent to its launcher.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(epub, "application/epub+zip")
                .setClassName(RuntimeEnvironment.getApplication(), SplashScreenActivity.class.getName());
        Activity splash = ShelfSteps.start(view);
        MainActivity main = (MainActivity) ShelfSteps.open(splash, MainActivity.class);
        // The launcher passes the file on through MainActivity, which is expected to start
        // ReaderActivity with the copy.
        Intent reader = ShelfSteps.started(main, ReaderActivity.class);
        String copy = ShelfSteps.readerFile(reader);
        // The copy lands in the cache directory under the provider's display name and has exactly
        // the shared bytes.
        assertEquals(new File(main.getCacheDir(), "opowiadanie.epub").getPath(), copy);
        assertArrayEquals(epubBytes, Files.readAllBytes(new File(copy).toPath()));
        // The extras must carry the book's title Opowiadanie and the ADDED value; the full extras
        // are printed if the check fails.
        assertTrue(reader.getExtras().toString(), reader.getExtras().toString().contains("=Opowiadanie,") && reader.getExtras().toString().contains("=ADDED"));

        // It is on the shelf among the recent items and in the added files.
        main.findViewById(R.id.nav_my).performClick();
        ShelfSteps.awaitTexts(main, "Opowiadanie");
        // The chip row is swiped to its end, where the chip of added files now is.
        ((RecyclerView) main.findViewById(R.id.recyclerview_mychips)).scrollToPosition(4);
        Activity added = ShelfSteps.openSection(main, "Dodane");
        ShelfSteps.awaitTitles(added, "Opowiadanie");
        // Returns to the main screen before the second hand-over starts.
        ShelfSteps.back(added, main);

        // "Share" to the app: a SEND intent with the file as its stream.
        Uri pdf = Uri.parse("content://pl.example.files/shared/ulotka.pdf");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(pdf, new ByteArrayInputStream(ShelfSteps.pdf("Ulotka", 1)));
        // This time the file travels as EXTRA_STREAM with no intent data, so the app must take the
        // URI from the extra.
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, pdf)
                .setClassName(RuntimeEnvironment.getApplication(), SplashScreenActivity.class.getName());
        Activity splash2 = ShelfSteps.start(send);
        Activity main2 = ShelfSteps.open(splash2, MainActivity.class);
        Intent pdfReader = ShelfSteps.started(main2, PDFReaderActivity.class);
        // Copied as ulotka.pdf into the same cache directory and opened in PDFReaderActivity
        // instead of the EPUB reader.
        assertEquals(new File(main.getCacheDir(), "ulotka.pdf").getPath(), ShelfSteps.readerFile(pdfReader));
    }
}
