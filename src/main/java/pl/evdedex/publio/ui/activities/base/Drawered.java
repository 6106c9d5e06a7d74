/*
 * Lets a screen expose its drawer state and ask for bookmarks on opening.
 */
package pl.evdedex.publio.ui.activities.base;

import androidx.databinding.ObservableBoolean;

public interface Drawered {
    ObservableBoolean getDrawer();

    void showBookmarksOnOpen();
}
