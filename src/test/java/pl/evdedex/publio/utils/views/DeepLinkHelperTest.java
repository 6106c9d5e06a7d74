/*
 * Exercises DeepLinkHelper's link building and reading, the splash fragment that turns a launch
 * intent into a link argument, and MainActivity's handling of bad ids. Links made by formatLink
 * and formatAudiobookLink are read back with getLinkType, getFragment and getLinkParamValue. The
 * main-screen test launches MainActivity with each bad link and checks that nothing was started.
 */
package pl.evdedex.publio.utils.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.evdedex.publio.BundleConst;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.ShopStandIn;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.fragments.SplashScreenFragment;
import pl.evdedex.publio.utils.views.DeepLinkHelper.LinkType;

/** The app's deep links: how they are made and read, and what the splash and main screens make of them. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHelperTest {

    @Test
    public void linksRoundTripAndAreToldApartByType() {
        String product = DeepLinkHelper.formatLink("product", "104");
        assertEquals(LinkType.PRODUCT, DeepLinkHelper.getLinkType(product));
        assertEquals("104", DeepLinkHelper.getFragment(product));
        // Both spellings of the push key give the same list link.
        assertEquals(DeepLinkHelper.formatLink("productlist", "1102"), DeepLinkHelper.formatLink("productList", "1102"));
        assertEquals(LinkType.PRODUCTLIST, DeepLinkHelper.getLinkType(DeepLinkHelper.formatLink("productList", "1102")));
        // A space, '#', '/' and a non-ASCII letter come back unchanged, so formatLink's encoding
        // and getFragment's decoding match.
        assertEquals("a b#c/ą", DeepLinkHelper.getFragment(DeepLinkHelper.formatLink("product", "a b#c/ą")));

        // The link goes through Uri.parse and back, as it would when arriving in an intent. The
        // '&' and '?' in the title must stay inside the title parameter rather than split the
        // query.
        String player = Uri.parse(DeepLinkHelper.formatAudiobookLink(204, "Bajki & baśnie?")).toString();
        assertEquals(LinkType.AUDIOBOOKPLAYER, DeepLinkHelper.getLinkType(player));
        assertEquals("204", DeepLinkHelper.getLinkParamValue(player, "id"));
        assertEquals("Bajki & baśnie?", DeepLinkHelper.getLinkParamValue(player, "title"));
        // A null title reads back as an empty string, not null.
        assertEquals("", DeepLinkHelper.getLinkParamValue(DeepLinkHelper.formatAudiobookLink(204, null), "title"));

        assertEquals(LinkType.OPEN_READER, DeepLinkHelper.getLinkType("content://downloads/documents/12"));
        assertEquals(LinkType.OPEN_READER, DeepLinkHelper.getLinkType("file:///sdcard/ksiazka.epub"));
        // Other schemes, an unknown host under a custom scheme, a bare id and null all give
        // UNKNOWN. Content and file URIs give OPEN_READER whatever their path.
        for (String other : new String[]{null, "https://shop.example/product#104", "pl.evdedex.publio://koszyk#1", "104"}) {
            assertEquals(LinkType.UNKNOWN, DeepLinkHelper.getLinkType(other));
        }
    }

    @Test
    public void splashTurnsPushExtrasAndViewDataIntoTheLink() {
        Intent push = new Intent();
        push.putExtra("productlist", "1102");
        // With both push keys present, the product link wins over the list link.
        push.putExtra("product", "104");
        assertEquals(DeepLinkHelper.formatLink("product", "104"), link(push).getString(BundleConst.DEEP_LINK));
        Intent list = new Intent().putExtra("productList", "1102").putExtra("other", "x");
        assertEquals(DeepLinkHelper.formatLink("productlist", "1102"), link(list).getString(BundleConst.DEEP_LINK));
        assertNull(link(new Intent().putExtra("other", "x")).getString(BundleConst.DEEP_LINK));

        // For a view intent, the data URI itself becomes the link, and its MIME type is kept
        // beside it under OPEN_FILE_TYPE.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://downloads/7"), "application/pdf");
        assertEquals("content://downloads/7", link(view).getString(BundleConst.DEEP_LINK));
        assertEquals("application/pdf", link(view).getString(BundleConst.OPEN_FILE_TYPE));
    }

    @Test
    public void mainScreenOpensNothingForABadProductOrListId() {
        ShopStandIn.start();
        // The ids are non-numeric, empty, zero and letter-prefixed, and each must be rejected
        // before any screen opens.
        for (String bad : new String[]{DeepLinkHelper.formatLink("productList", "abc"), DeepLinkHelper.formatLink("productlist", ""),
                DeepLinkHelper.formatLink("product", "0"), DeepLinkHelper.formatLink("product", "x1")}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                    .putExtras(MainActivity.createLinkExtras(bad, null));
            Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            // The wait gives any delayed navigation time to be recorded before the check.
            AppDriver.waitUntil(() -> false, 500);
            assertNull(bad, shadowOf(main).getNextStartedActivity());
        }
    }

    /**
     * The splash fragment keeps what it read from the intent in its arguments, so that bundle is
     * what the tests inspect.
     */
    private static Bundle link(Intent intent) {
        return SplashScreenFragment.createInstance(intent).getArguments();
    }
}
