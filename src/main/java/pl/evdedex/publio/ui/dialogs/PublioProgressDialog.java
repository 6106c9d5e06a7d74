/*
 * Shows a custom progress layout in an AlertDialog that wraps its content, sits centered and has a
 * transparent window background. The three constructors pass straight through to AlertDialog. The
 * indeterminate flag is only stored and returned, and nothing shown here ties it to the layout.
 */
package pl.evdedex.publio.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import pl.evdedex.publio.R;

public class PublioProgressDialog extends AlertDialog {
    public PublioProgressDialog(Context context) {
        super(context);
    }

    public PublioProgressDialog(Context context, boolean cancelable,
                                OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public PublioProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Defaults to false until setIndeterminate is called.
     */
    private boolean indeterminate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publio_progress_dialog);
        // The window is adjusted only after setContentView, so the size, background and gravity
        // apply to the window holding the custom layout.
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent background removes the default dialog frame, leaving only the layout's own
        // drawing visible.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setGravity(Gravity.CENTER);
    }

    public void setMessage(String message) {
    }

    public boolean isIndeterminate() {
        return indeterminate;
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
    }
}
