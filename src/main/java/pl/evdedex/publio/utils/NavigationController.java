/*
 * Centralises screen changes for whichever BaseActivity was last passed to setActivity. It starts
 * activities with different back-stack flags, swaps fragments in R.id.fragment_container, opens a
 * reader by book type, and hands files, URLs and e-mail to other apps. Every method works through
 * the single mActivity field, so setActivity must come before any navigation, and several methods
 * throw a RuntimeException while it is null. Replacing the activity redirects all later calls.
 */
package pl.evdedex.publio.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.PDFReaderActivity;
import pl.evdedex.publio.ui.activities.ProductDetailsActivity;
import pl.evdedex.publio.ui.activities.ReaderActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.mivelio.library.epubreader.internal.log.Logger;

public class NavigationController {

    /**
     * Key of the int extra that showShopSection puts on the MainActivity intent.
     */
    public static final String EXTRAS_SHOP_SECTION = "pl.evdedex.publio.SHOP_SECTION";

    public static final int STYLE_SIMPLE = 0;
    public static final int STYLE_ANIM_RIGHT = 1;
    public static final int STYLE_FADE = 2;

    public static final int REQUEST_CODE_FILE_CHOOSER = 43;


    /**
     * Source retention: these annotations only let lint check that callers pass one of the listed
     * constants, and they leave nothing at runtime.
     */
    @IntDef(value = {STYLE_SIMPLE, STYLE_ANIM_RIGHT, STYLE_FADE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigationFragmentStyle {}

    @IntDef(value = {
            MainSection.EBOOKS,
            MainSection.AUDIOBOOKS,
            MainSection.EMAGAZINE,
            MainSection.MY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MainSection {
        int EBOOKS = 121;
        int AUDIOBOOKS = 123;
        int EMAGAZINE = 124;
        int MY = 127;
    }

    private BaseActivity mActivity;

    public NavigationController() {
        PublioAgoraApplication.getComponent(PublioAgoraApplication.get()).inject(this);
    }

    public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }

    public void startActivity(Class activityClass, boolean finishActualActivity) {
        startActivityWithExtras(activityClass, finishActualActivity, null);
    }

    /**
     * Opens the system picker for a PDF or EPUB file. The chosen file's URI comes back to the
     * current activity's onActivityResult under REQUEST_CODE_FILE_CHOOSER.
     */
    public void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The wildcard type is narrowed by EXTRA_MIME_TYPES, so the picker offers only PDF and
        // EPUB documents; setType alone cannot name two types.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "application/epub+zip"});
        mActivity.startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER);
    }

    /**
     * Picks the reader from the type BookExtractor derives from the path: "PDF" starts
     * PDFReaderActivity, "EPUB" starts ReaderActivity, and any other result starts nothing. The
     * path itself is not put on the intent; the reader receives only the given extras.
     */
    public void startReader(String bookPath, Bundle extras) {
        Logger.d("Start reader", bookPath);
        String booksType = BookExtractor.getBookType(bookPath);
        if (booksType.equals("PDF")) {
            startActivityWithExtras(PDFReaderActivity.class, false, extras);
        } else if(booksType.equals("EPUB")) {
            startActivityWithExtras(ReaderActivity.class, false, extras);
        }
    }


    /**
     * Same dispatch, but the caller supplies the type, so it must be exactly "PDF" or "EPUB"
     * (case-sensitive) for anything to open.
     */
    public void startReader(String bookPath, String booksType, Bundle extras) {
        Logger.d("Start reader", bookPath);
        if (booksType.equals("PDF")) {
            startActivityWithExtras(PDFReaderActivity.class, false, extras);
        } else if(booksType.equals("EPUB")) {
            startActivityWithExtras(ReaderActivity.class, false, extras);
        }
    }

    /**
     * With an unrecognised type nothing is started, and the current activity is not finished
     * either.
     */
    public void startReader(String bookPath, Bundle extras, boolean finishActualActivity) {
        Logger.d("Start reader", bookPath);
        String booksType = BookExtractor.getBookType(bookPath);
        if (booksType.equals("PDF")) {
            startActivityWithExtras(PDFReaderActivity.class, finishActualActivity, extras);
        } else if(booksType.equals("EPUB")) {
            startActivityWithExtras(ReaderActivity.class, finishActualActivity, extras);
        }
    }

    public void startActivityWithExtras(Class activityClass, boolean finishActualActivity, Bundle extras) {
        if (mActivity == null) {
            throw new RuntimeException("Activity is null in NavigationController");
        }
        Intent intent = new Intent(mActivity, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }

        // finish only schedules the end of the activity, so the start below still runs from it,
        // and the finished activity does not stay on the back stack.
        if (finishActualActivity) {
            mActivity.finish();
        }

        mActivity.startActivity(intent);
    }

    public void startActivityWithClearTop(Class activityClass) {
        if (mActivity == null) {
            throw new RuntimeException("Activity is null in NavigationController");
        }
        Intent intent = new Intent(mActivity, activityClass);
        // If activityClass already runs in this task, every activity above it is removed and that
        // instance comes forward; the current activity is finished either way.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        mActivity.startActivity(intent);
        mActivity.finish();
    }

    public void startActivityWithClearTopAndExtras(Class activityClass, Bundle extras) {
        if (mActivity == null) {
            throw new RuntimeException("Activity is null in NavigationController");
        }
        Intent intent = new Intent(mActivity, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        mActivity.startActivity(intent);
        mActivity.finish();
    }

    public void startActivityWithClearTask(Class activityClass) {
        if (mActivity == null) {
            throw new RuntimeException("Activity is null in NavigationController");
        }

        Intent intent = new Intent(mActivity, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TASK works only together with NEW_TASK: the whole task is emptied and
        // activityClass becomes its only activity, so Back leaves the app from there.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mActivity.startActivity(intent);
        mActivity.finish();
    }

    public void finishActivity() {
        if (mActivity == null) {
            throw new RuntimeException("Activity is null in NavigationController");
        }
        mActivity.finish();
    }

    public void replaceFragment(@NonNull Fragment fragment) {
        replaceFragment(fragment, STYLE_SIMPLE, false);
    }

    public void replaceFragment(@NonNull Fragment fragment,
                                @NavigationFragmentStyle int style, boolean addToBackStack) {

        FragmentTransaction fragmentTransaction =
                mActivity.getSupportFragmentManager().beginTransaction();

        // An unknown style falls through like STYLE_SIMPLE, with no animation.
        switch (style) {
            case STYLE_SIMPLE:
                break;
            case STYLE_ANIM_RIGHT:
                // Animations apply only to operations added after this call, which is why they are
                // set before replace. The first pair plays on this replace and the second pair
                // when the entry is popped.
                fragmentTransaction.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out);
                break;
            case STYLE_FADE:
                fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
                break;
        }

        if (addToBackStack) {
            // The fragment's simple class name serves as both back-stack name and tag, so two
            // fragments of one class share a tag.
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        }

        // commit is asynchronous and throws if the activity has already saved its state.
        fragmentTransaction
                .replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    public void onBackPressed() {
        mActivity.onBackPressed();
    }

    public void toFirstFragment() {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        // A null name with INCLUSIVE pops every entry, which returns the container to what it
        // showed before the first addToBackStack replacement.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void showShopSection(@MainSection int section) {
        if (mActivity == null) {
            throw new RuntimeException("Activity is null in NavigationController");
        }
        Intent intent = new Intent(mActivity, MainActivity.class);
        intent.putExtra(EXTRAS_SHOP_SECTION, section);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With SINGLE_TOP plus CLEAR_TOP, an existing MainActivity in the task loses all
        // activities above it and gets this intent through onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivity(intent);
    }

    public void showProductDetailsActivity(ProductTileDto item) {
        showProductDetailsActivity(item, false);
    }

    public void showProductDetailsActivity(ProductTileDto item, boolean finishCurrent) {

        // Offline, only the no-internet dialog appears and the current activity stays, even when
        // finishCurrent is true.
        if (Utils.hasInternetConnection(mActivity)) {
            startActivityWithExtras(ProductDetailsActivity.class, finishCurrent, ProductDetailsActivity.createExtras(item));
        } else {
            DialogUtils.getNoInternetDialog(mActivity).show();
        }
    }

    public void openPdfFromUri(Uri uri) {
        Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW, uri);
        mActivity.startActivity(pdfOpenintent);
    }

    public void openWebPage(String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        mActivity.startActivity(intent);
    }

    public void openEmailClient(String email, String subject, String text) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        // A chooser does not remember a default, so the user picks the mail app on every call.
        mActivity.startActivity(Intent.createChooser(emailIntent, ""));
    }

    public boolean isFragmentLonely() {
        // True when the back stack is empty, which leaves only the fragment placed without
        // addToBackStack, if there is one.
        return mActivity.getSupportFragmentManager().getBackStackEntryCount() < 1;
    }
}
