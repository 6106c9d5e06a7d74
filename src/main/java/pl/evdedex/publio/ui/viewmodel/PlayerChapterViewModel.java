/*
 * Holds one private bindable flag, isDownloaded, which starts false.
 */
package pl.evdedex.publio.ui.viewmodel;

import androidx.databinding.ObservableBoolean;

public class PlayerChapterViewModel extends BaseViewModel {
    private final ObservableBoolean isDownloaded = new ObservableBoolean(false);
}
