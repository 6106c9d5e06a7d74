/*
 * Shows the list of inserts for an e-press product in a PDF reader. onCreateView reads the product
 * id, title, section and file name from the arguments given to newInstance, builds a view model
 * with them, and fills a recycler with an adapter over the view model's files. Taps on a row go to
 * the view model's onItemClick, and the adapter also receives the current file name.
 */
package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.evdedex.publio.databinding.FragmentPdfreaderEpressInsertsBinding;
import pl.evdedex.publio.ui.adapters.PdfEpressInsertAdapter;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.PdfReaderEpressInsertFragmentViewModel;

public class PdfReaderEpressInsertFragment extends BaseFragment {

    /**
     * Argument keys; callers fill a Bundle with them and pass it to newInstance.
     */
    public static String EXTRA_PRODUCT_ID = "pl.evdedex.publio.Product.Id";
    public static String EXTRA_PRODUCT_TITLE = "pl.evdedex.publio.Product.Title";
    public static String EXTRA_PRODUCT_SECTION = "pl.evdedex.publio.Product.Section";
    public static String EXTRA_FILE_NAME = "pl.evdedex.publio.Product.FileName";
    public static String EXTRA_FILE_FORMAT = "pl.evdedex.publio.File.Format";

    private int mProductId;
    private String mTitle;
    private String mSection;
    private String mFileName;
    int mFileFormat;

    PdfReaderEpressInsertFragmentViewModel viewModel;
    FragmentPdfreaderEpressInsertsBinding mBinding;


    public static PdfReaderEpressInsertFragment newInstance(Bundle args) {
        PdfReaderEpressInsertFragment fragment = new PdfReaderEpressInsertFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // getArguments must be non-null, which newInstance ensures; a missing id reads as 0 and a
        // missing file name as null.
        mProductId = getArguments().getInt(EXTRA_PRODUCT_ID);
        // Title and section fall back to fixed placeholder text when absent.
        mTitle = getArguments().getString(EXTRA_PRODUCT_TITLE, "Tytuł?");
        mSection = getArguments().getString(EXTRA_PRODUCT_SECTION, "Sekcja?");
        mFileName = getArguments().getString(EXTRA_FILE_NAME);
        // The format is set here rather than read from EXTRA_FILE_FORMAT.
        mFileFormat = 1;

        viewModel = new PdfReaderEpressInsertFragmentViewModel(getBaseActivity(), mProductId, mTitle, mFileFormat);
        mBinding = FragmentPdfreaderEpressInsertsBinding.inflate(inflater, container, false);
        mBinding.setModel(viewModel);

        mBinding.insertsRecycler.setAdapter(new PdfEpressInsertAdapter(viewModel.getFiles(), viewModel::onItemClick, mFileName));

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
