/*
 * Hosts the book reader. It inflates the reader layout and builds a ReaderActivityViewModel from
 * the file path, title and product id held by the base class, then forwards lifecycle, menu and
 * back events to it. Each handler casts the inherited viewModel field to ReaderActivityViewModel,
 * so each one depends on createBindingAndViewModel having assigned it.
 */
package pl.evdedex.publio.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.ActivityReaderBinding;
import pl.evdedex.publio.ui.activities.base.BaseReaderActivity;
import pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel;

public class ReaderActivity extends BaseReaderActivity {

    @Override
    protected void createBindingAndViewModel(Bundle savedInstanceState) {
        ActivityReaderBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_reader);
        // The view model receives the binding itself, in addition to being set as the binding's
        // model.
        viewModel = new ReaderActivityViewModel(this, binding, mFilePath, mTitle, mProductId);
        binding.setModel((ReaderActivityViewModel) viewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }

    @Override
    protected void onStart() {
        // The base class runs first, then the view model is told the screen has started; onStop
        // keeps the same order.
        super.onStart();
        ((ReaderActivityViewModel)viewModel).onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((ReaderActivityViewModel)viewModel).onStop();
    }

    // Saves an empty bundle instead of the activity's state
    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(new Bundle());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        int menuId = R.menu.activity_epub;
        // The dark menu is used only when a view model exists and reports a non-light theme;
        // otherwise the light menu is inflated.
        if(viewModel != null && !((ReaderActivityViewModel)viewModel).getLightThemeObservable().get())
            menuId = R.menu.activity_epub_dark;
       getMenuInflater().inflate(menuId, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // The settings, contents and notes items each trigger one view model action and are
        // consumed.
        if(item.getItemId() == R.id.menu_settings ) {
            ((ReaderActivityViewModel)viewModel).setttingsSelected();
            return true;
        }

        if(item.getItemId() == R.id.menu_toc) {
            ((ReaderActivityViewModel)viewModel).tocSelected();
            return true;
        }

        if(item.getItemId() == R.id.menu_notes) {
            ((ReaderActivityViewModel)viewModel).bookmarksSelected();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The view model gets the back press first, and the activity handles it only when
        // handleBackPress returns false.
        if(!((ReaderActivityViewModel)viewModel).handleBackPress())
            super.onBackPressed();
    }
}
