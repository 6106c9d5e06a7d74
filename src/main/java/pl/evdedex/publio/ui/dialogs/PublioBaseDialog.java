package pl.evdedex.publio.ui.dialogs;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments. Every subclass inflates its own layout, title included, in
 * onCreateView, so the dialog window gets no title of its own. Cancelability is left at the
 * DialogFragment default (back and outside touches close the dialog) unless a subclass changes it.
 */
public abstract class PublioBaseDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; only the window title is removed.
        setStyle(STYLE_NO_TITLE, 0);
    }
}
