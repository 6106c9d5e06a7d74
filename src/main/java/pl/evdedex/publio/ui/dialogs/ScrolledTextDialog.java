/*
 * Shows a title and styled text in a scrollable layout with a single button that closes it. The
 * constructor keeps both values in fields. onCreateView passes them to a new view model bound to
 * the inflated layout.
 */
package pl.evdedex.publio.ui.dialogs;

import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.DialogScrolledTextBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.viewmodel.ScrolledTextDialogViewModel;

public class ScrolledTextDialog extends PublioBaseDialog {
    private DialogScrolledTextBinding binding;
    private ScrolledTextDialogViewModel viewModel;
    private String title;
    /**
     * Kept as Spanned so its styling spans reach the view model along with the characters.
     */
    private Spanned dialogText;

    public ScrolledTextDialog(String title, Spanned text) {
        this.title = title;
        dialogText = text;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new view model is built each time the view is created, always from the fields set by
        // the constructor.
        viewModel = new ScrolledTextDialogViewModel((BaseActivity) getActivity(), title, dialogText);

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_scrolled_text, container, false);
        binding.setViewModel(viewModel);

        binding.dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return binding.getRoot();
    }
}
