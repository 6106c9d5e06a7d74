/*
 * Base for reader screens: it reads the file path, title, product id, section and inserts flag
 * from the launching intent, then lets the subclass build its binding and view model, then hides
 * the action bar title. createExtras writes the bundle under the same keys that unpackArguments
 * reads, so launching through it keeps the two sides in step. Window insets are left to the
 * content, which is laid out edge to edge.
 */
package pl.evdedex.publio.ui.activities.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.WindowCompat;

import pl.evdedex.publio.ui.viewmodel.BaseReaderActivityViewModel;

public abstract class BaseReaderActivity extends BaseActivity {

    /**
     * Shared by createExtras and unpackArguments; renaming a key in one place without the other
     * leaves the reader with default values.
     */
    protected static final String EXTRA_FILE_URI = "pl.evdedex.publio.Reader.File";
    protected static final String EXTRA_FILE_TITLE = "pl.evdedex.publio.Reader.Title";
    protected static final String EXTRA_FILE_ID = "pl.evdedex.publio.Reader.ProductId";
    protected static final String EXTRA_FILE_SECTION = "pl.evdedex.publio.Reader.Section";
    protected static final String EXTRA_FILE_INSERTS = "pl.evdedex.publio.Reader.Inserts";

    protected String mFilePath;
    protected String mTitle;
    protected int mProductId;
    protected String mSection;
    protected boolean mHasInserts;

    protected BaseReaderActivityViewModel viewModel;

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content draw behind the system bars, so the subclass layouts must handle insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Runs before createBindingAndViewModel so the subclass sees every field already filled.
        unpackArguments();
        createBindingAndViewModel(savedInstanceState);
        // The action bar is used without a null check, so the subclass must have one in place by
        // the end of createBindingAndViewModel.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
    }

    protected abstract void createBindingAndViewModel(Bundle savedInstanceState);


    public static Bundle createExtras(String filePath, String title, int productId, String section, boolean hasInserts) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_FILE_URI, filePath);
        extras.putString(EXTRA_FILE_TITLE, title);
        extras.putInt(EXTRA_FILE_ID, productId);
        extras.putString(EXTRA_FILE_SECTION, section);
        extras.putBoolean(EXTRA_FILE_INSERTS, hasInserts);
        return extras;
    }

    /**
     * getExtras must be non-null; a missing key falls back to null for strings, 0 for the id and
     * false for the flag.
     */
    private void unpackArguments() {
        mFilePath = getIntent().getExtras().getString(EXTRA_FILE_URI);
        mTitle = getIntent().getExtras().getString(EXTRA_FILE_TITLE);
        mProductId = getIntent().getExtras().getInt(EXTRA_FILE_ID);
        mSection = getIntent().getExtras().getString(EXTRA_FILE_SECTION);
        mHasInserts = getIntent().getExtras().getBoolean(EXTRA_FILE_INSERTS);
    }
}
