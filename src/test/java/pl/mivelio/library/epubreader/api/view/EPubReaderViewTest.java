/*
 * Builds a reader view under Robolectric with a book written by the shared test steps and saved
 * through the library controller. It then calls the view's WebViewClient directly, without a page
 * load, to check four kinds of address: a chapter, a font, a missing path and an outside link.
 */
package pl.mivelio.library.epubreader.api.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import pl.evdedex.publio.testing.ReaderSteps;
import pl.mivelio.library.epubreader.api.EPubLibraryController;
import pl.mivelio.library.epubreader.internal.utils.Utils;

/** The reader view answers the book's addresses from the EPUB file, and the reader's fonts from the assets. */
@RunWith(RobolectricTestRunner.class)
public class EPubReaderViewTest {

    @Test
    @SuppressWarnings("deprecation")
    public void servesChaptersFromTheBookFileAndTheReaderFont() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EPubReaderView view = new EPubReaderView(app);
        view.setReaderBook(new EPubLibraryController(app).readAndSaveEPubFromFile(ReaderSteps.writeBook("served").getPath()));
        // The Robolectric shadow returns the client the view installed, so each request below goes
        // through the view's own interception code.
        WebViewClient client = shadowOf(view).getWebViewClient();
        assertTrue(view.getSettings().getJavaScriptEnabled());

        // Addresses are built with Utils.pathToUri so that they take the form the view intercepts.
        WebResourceResponse chapter = client.shouldInterceptRequest(view, Utils.pathToUri("Text/ch2.xhtml").toString());
        assertEquals("application/xhtml+xml", chapter.getMimeType());
        assertTrue(IOUtils.toString(chapter.getData(), StandardCharsets.UTF_8).contains("<p id=\"part\">"));
        WebResourceResponse font = client.shouldInterceptRequest(view, Utils.pathToUri("android_asset/fonts/SerifPublio.ttf").toString());
        // Only a floor on the size is checked, 10000 bytes, which shows that real font data came
        // back and not an empty stream.
        assertTrue(IOUtils.toByteArray(font.getData()).length > 10000);
        // A path that the book lacks gives a response with status 404, not null.
        assertEquals(404, client.shouldInterceptRequest(view, Utils.pathToUri("Text/none.xhtml").toString()).getStatusCode());
        // Null for an outside address lets the WebView load it the normal way.
        assertNull(client.shouldInterceptRequest(view, "https://www.shop.example/ebooki"));
    }
}
