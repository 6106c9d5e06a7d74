/*
 * Text setting row with no subtitle whose click runs the Runnable passed at construction.
 */
package pl.evdedex.publio.ui.adapters.model;

import android.view.View;

public class ActionSetting extends TextSetting {

    private final Runnable mAction;

    public ActionSetting(int title, Runnable action) {
        super(title, null);
        mAction = action;
    }

    @Override
    public void onClick(View view) {
        mAction.run();
    }
}
