/*
 * Reports whether the host activity's current configuration is in night mode.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.content.res.Configuration;

public class BaseReaderActivityViewModel extends BaseViewModel {

    public boolean isDarkModeOn() {
        // Masks uiMode down to its night bits; an undefined night mode counts as off.
        return (mBaseActivity.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
