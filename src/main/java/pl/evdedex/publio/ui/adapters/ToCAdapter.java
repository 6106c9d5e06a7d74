/*
 * Lists TocElement entries in a RecyclerView. Each holder creates one ToCElementViewModel up front
 * and shares with it the activity, click subject and light-theme flag given to the adapter; on
 * bind it only swaps the element. The list is null until setTableOfContentList is called, and that
 * setter sends no change notification.
 */
package pl.evdedex.publio.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.ItemTocBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.viewmodel.ToCElementViewModel;
import pl.mivelio.library.epubreader.api.models.TocElement;

public class ToCAdapter extends RecyclerView.Adapter<ToCAdapter.ToCViewHolder> {

    /**
     * Null counts as empty: getItemCount returns 0 until a list is set.
     */
    private List<TocElement> mTableOfContentList = null;
    private BaseActivity mBaseActivity;
    private PublishSubject<TocElement> mOnClickObservable;
    private ObservableBoolean mLightThemeObservable;

    public ToCAdapter(BaseActivity baseActivity, PublishSubject<TocElement> onClickObservable,
            ObservableBoolean lightThemeObservable) {
        this.mBaseActivity = baseActivity;
        this.mOnClickObservable = onClickObservable;
        this.mLightThemeObservable = lightThemeObservable;
    }

    @Override
    public ToCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the activity rather than from the parent's context, so rows take the
        // activity's theme.
        LayoutInflater layoutInflater = LayoutInflater.from(mBaseActivity);
        ItemTocBinding itemTocBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.item_toc, parent, false);
        return new ToCViewHolder(itemTocBinding);
    }

    @Override
    public void onBindViewHolder(ToCViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        if (mTableOfContentList != null) {
            return mTableOfContentList.size();
        }
        return 0;
    }

    public void setTableOfContentList(List<TocElement> tableOfContentList) {
        // Kept by reference with no notify call, so the rows change only after the caller notifies
        // the adapter.
        this.mTableOfContentList = tableOfContentList;
    }

    private TocElement getItem(int position) {
        return mTableOfContentList.get(position);
    }

    /**
     * Inner, non-static class, so it can read the adapter's activity, subject and theme flag.
     */
    class ToCViewHolder extends RecyclerView.ViewHolder {
        ToCElementViewModel mToCElementViewModel;
        ItemTocBinding mItemTocBinding;

        ToCViewHolder(ItemTocBinding itemTocBinding) {
            super(itemTocBinding.getRoot());
            this.mItemTocBinding = itemTocBinding;
            mToCElementViewModel = new ToCElementViewModel(mBaseActivity, mOnClickObservable,
                    mLightThemeObservable);
            mItemTocBinding.setModel(mToCElementViewModel);
        }

        public void bind(TocElement element) {
            mToCElementViewModel.setElement(element);
            // Applied at once, so the row shows the new element in this layout pass rather than on
            // a later frame.
            mItemTocBinding.executePendingBindings();
        }
    }
}
