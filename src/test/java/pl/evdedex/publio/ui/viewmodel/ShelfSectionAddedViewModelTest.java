/*
 * Drives the app under Robolectric through adding a user's own file to the shelf. It logs in,
 * opens the added-files section, taps its add button, grants the storage permission and answers
 * the system picker with a content URI. It then checks the copied file, the refusal of the same
 * file a second time and the opening in the PDF reader. The picker intent captured after the
 * permission grant is used to deliver both results, so the steps must run in this order.
 */
package pl.evdedex.publio.ui.viewmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import pl.evdedex.publio.R;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.ShelfSteps;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.PDFReaderActivity;
import pl.evdedex.publio.utils.NavigationController;

@RunWith(RobolectricTestRunner.class)
public class ShelfSectionAddedViewModelTest {

    @Test
    public void fileChosenInTheSystemPickerIsAddedToTheShelfAndOpens() throws Exception {
        MainActivity main = ShelfSteps.logInToShelf();
        // The add button of this screen is shown below API 28 only (the app's own choice), so the
        // screen is built as on such a device.
        int sdk = Build.VERSION.SDK_INT;
        // ReflectionHelpers overwrites the final static field so the section's screen is built as
        // on API 27. The finally block puts the real value back even if opening fails, so the code
        // below and other tests see the actual SDK.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        Activity added;
        try {
            added = ShelfSteps.openSection(main, main.getString(R.string.my__button_added));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The empty-state subtitle shows the screen has finished loading with no files before the
        // add button is looked up.
        ShelfSteps.awaitTexts(added, main.getString(R.string.shelf_my_added__empty_subtitle));
        View fab = ShelfSteps.view(added, FloatingActionButton.class);
        assertEquals(View.VISIBLE, fab.getVisibility());

        // The button asks for the storage permission; once granted, the system picker opens.
        fab.performClick();
        AppDriver.waitUntil(() -> false, 0);
        ShadowActivity.PermissionsRequest request = shadowOf(added).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The grant is stored in the shadow application first, so a permission check inside the
        // result handler finds it granted. The callback is then called by hand with the request's
        // own code and permissions, since Robolectric does not answer permission requests itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        added.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AppDriver.waitUntil(() -> false, 0);
        ShadowActivity.IntentForResult picker = shadowOf(added).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals(NavigationController.REQUEST_CODE_FILE_CHOOSER, picker.requestCode);

        // The picker hands back a document URI: the file is copied and put on the shelf.
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2Fraport.pdf");
        byte[] pdf = ShelfSteps.pdf("Raport roczny", 3);
        // The shadow resolver hands these bytes to whoever opens the URI, so the app's copy can be
        // compared with them byte for byte below. The title expected next is the one given to
        // ShelfSteps.pdf, not the URI's file name.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(pdf));
        shadowOf(added).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        ShelfSteps.awaitTitles(added, "Raport roczny");
        ShelfSteps.awaitTexts(added, "Jan Testowy");
        String path = ShelfSteps.items(added).get(0).getLocalUri();
        assertArrayEquals(pdf, Files.readAllBytes(new File(path).toPath()));

        // The same file again is refused; the one on the shelf opens in the PDF reader.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(pdf));
        // A fresh stream is registered just above because the first one was read to its end by the
        // copy. The second result must then bring up the already-exists alert and leave a single
        // item on the shelf.
        shadowOf(added).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        ShelfSteps.awaitTexts(added, main.getString(R.string.alert_file_exist));
        assertEquals(1, ShelfSteps.items(added).size());
        ShelfSteps.cover(added, "Raport roczny").performClick();
        assertEquals(path, ShelfSteps.readerFile(ShelfSteps.started(added, PDFReaderActivity.class)));
    }
}
