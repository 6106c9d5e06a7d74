/*
 * Represents one OrderFile in a list of parts. setItemModel builds a readable file name and picks
 * an icon from the local and selected state. Other code reports download state through the
 * setters. A click hands this view model to the OnItemClick listener given to the constructor.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.OrderFile;
import pl.evdedex.publio.utils.OnItemClick;

public class EpressInsertItemViewModel extends BaseViewModel {

    private OrderFile mOrderFile;
    private ObservableField<String> fileName = new ObservableField<>("");
    private ObservableField<String> title = new ObservableField<>("");
    private ObservableInt itemIcon = new ObservableInt(R.drawable.ic_bullet_empty);
    private ObservableInt isDownloading = new ObservableInt(View.GONE);
    private ObservableInt isLocal = new ObservableInt(View.GONE);
    private ObservableInt downloadProgress = new ObservableInt(0);
    /**
     * Starts as true; only setIsBusy changes it.
     */
    private ObservableBoolean isBusy = new ObservableBoolean(true);

    private ObservableBoolean isSelected = new ObservableBoolean(false);

    /**
     * Called on every click without a null check, so the constructor needs a non-null listener.
     */
    private final OnItemClick<EpressInsertItemViewModel> mOnItemClick;


    public EpressInsertItemViewModel(OrderFile orderFile, final OnItemClick<EpressInsertItemViewModel> onItemClickListener, boolean isSelected) {
        mOnItemClick = onItemClickListener;
        setItemModel(orderFile, isSelected);
    }

    public OrderFile getOrderFile() {
        return mOrderFile;
    }

    public ObservableField<String> getFileName() {
        return fileName;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    /**
     * Removes every "title_" piece from the file name, then turns underscores into spaces: title
     * "Gazeta" and file "Gazeta_nr_5.pdf" give "nr 5.pdf". A local file sets isLocal and keeps the
     * current icon; otherwise the download icon is set. Selection then overrides the icon. A later
     * call with a non-local file does not reset isLocal to GONE.
     */
    public void setItemModel(OrderFile orderFile, boolean isSelected) {
        mOrderFile = orderFile;
        String tempFileName = orderFile.getFileName();
        if (tempFileName.contains(orderFile.getTitle() + "_")) {
            tempFileName = tempFileName.replace(orderFile.getTitle() + "_", "");
        }
        tempFileName = tempFileName.replace("_", " ");
        fileName.set(tempFileName);
        title.set(orderFile.getTitle());
        if (orderFile.getLocalUri() != null) {
            isLocal.set(View.VISIBLE);
        } else {
            itemIcon.set(R.drawable.ic_file_download_black_28dp);
        }
        this.isSelected.set(isSelected);

        if (isSelected) {
            itemIcon.set(R.drawable.ic_epress_opened);
        }

    }

    public ObservableInt getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(int drawableId) {
        itemIcon.set(drawableId);
    }

    public ObservableInt getIsDownloading() {
        return isDownloading;
    }

    public void setIsDownloading(int value) {
        isDownloading.set(value);
    }

    public ObservableInt getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(int value) {
        isLocal.set(value);
    }

    public void setDownloadProgress(int value) {
        downloadProgress.set(value);
    }

    public ObservableInt getDownloadProgress() {
        return downloadProgress;
    }

    public void setIsBusy(boolean newValue) {
        isBusy.set(newValue);
    }

    public ObservableBoolean getIsBusy() {
        return isBusy;
    }

    public ObservableBoolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean newValue) {
        isSelected.set(newValue);
    }




    /**
     * Passes this instance rather than the view, so the listener can read the order file and
     * update the row.
     */
    public void onItemClick(final View v) {
        mOnItemClick.onInvoked(this);
    }

}
