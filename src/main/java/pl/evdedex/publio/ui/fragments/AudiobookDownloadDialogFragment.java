/*
 * Shows a dialog that can't be cancelled, with two buttons. Each button runs its own listener
 * supplied by the caller and then dismisses the dialog. Callers must set both listeners before the
 * user can tap, because each click calls its listener without a null check.
 */
package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.DialogAudiobookDownloadBinding;
import pl.evdedex.publio.ui.dialogs.PublioBaseDialog;

public class AudiobookDownloadDialogFragment extends PublioBaseDialog {

    private AudiobookDownloadListener mFullDownloadListener;
    private AudiobookDownloadListener mCurrentDownloadListener;

    /**
     * The callback has a single method, so callers can pass a lambda. It carries no data; the
     * dialog only signals which button was pressed.
     */
    public interface AudiobookDownloadListener {
        void onExecute();
    }

    public void setFullDownloadListener(AudiobookDownloadListener listener) {
        this.mFullDownloadListener = listener;
    }

    public void setCurrentDownloadListener(AudiobookDownloadListener listener) {
        this.mCurrentDownloadListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back presses and taps outside can't close it, so the dialog ends only through one of its
        // two buttons.
        setCancelable(false);

        DialogAudiobookDownloadBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_audiobook_download,
                container, false);

        binding.downloadAllButton.setOnClickListener(view -> {
            mFullDownloadListener.onExecute();
            dismiss();
        });

        binding.downloadCurrentButton.setOnClickListener(view -> {
            mCurrentDownloadListener.onExecute();
            dismiss();
        });

        return binding.getRoot();
    }
}
