package pl.evdedex.publio.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.ActivityPdfReaderBinding;
import pl.evdedex.publio.ui.activities.base.BaseReaderActivity;
import pl.evdedex.publio.ui.fragments.PdfReaderEpressInsertFragment;
import pl.evdedex.publio.ui.viewmodel.PDFReaderActivityViewModel;

/**
 * PDF reader for press issues, PDF ebooks and shared PDF files. A press issue with inserts gets
 * the inserts list in its drawer instead of the table of contents.
 */
public class PDFReaderActivity extends BaseReaderActivity {

    @Override
    protected void createBindingAndViewModel(Bundle savedInstanceState) {
        ActivityPdfReaderBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_reader);
        viewModel = new PDFReaderActivityViewModel(this, binding, mFilePath, mTitle, mProductId, mSection, mHasInserts);
        binding.setModel((PDFReaderActivityViewModel) viewModel);

        // No state is saved (see onSaveInstanceState), so the inserts list is added on every
        // creation. Its arguments use the fragment's own keys, copied from the reader extras;
        // the file name marks the issue that is open now and must not be null.
        if (mHasInserts) {
            Bundle args = new Bundle();
            args.putInt(PdfReaderEpressInsertFragment.EXTRA_PRODUCT_ID, mProductId);
            args.putString(PdfReaderEpressInsertFragment.EXTRA_PRODUCT_TITLE, mTitle);
            args.putString(PdfReaderEpressInsertFragment.EXTRA_PRODUCT_SECTION, mSection);
            args.putString(PdfReaderEpressInsertFragment.EXTRA_FILE_NAME, mFilePath);
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.fragmentEpressInserts.getId(), PdfReaderEpressInsertFragment.newInstance(args))
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Assumes createBindingAndViewModel has run, since viewModel is dereferenced without a
        // check.
        viewModel.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((PDFReaderActivityViewModel) viewModel).onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((PDFReaderActivityViewModel) viewModel).onStop();
    }

    // Saves an empty bundle instead of the activity's state
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(new Bundle());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pdf_reader, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Opens the inserts list for an issue with inserts, otherwise the table of contents.
        if (item.getItemId() == R.id.menu_toc) {
            ((PDFReaderActivityViewModel) viewModel).openDrawer();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first; only then does back leave the reader.
        if (!((PDFReaderActivityViewModel) viewModel).handleBackPress())
            super.onBackPressed();
    }
}
