/*
 * Displays a list of Label values as chips in a RecyclerView. The constructor copies the given
 * list, so later changes to the caller's list do not reach the adapter, and no method here changes
 * the copy. Each holder keeps the shared click listener and passes it to the ChipViewModel it
 * creates on its first bind. Binding a recycled holder only swaps the label in that view model.
 */
package pl.evdedex.publio.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.ItemChipBinding;
import pl.evdedex.publio.ui.viewmodel.ChipViewModel;
import pl.evdedex.publio.ui.viewmodel.model.Label;
import pl.evdedex.publio.utils.OnItemClick;

public class ChipsAdapter extends RecyclerView.Adapter<ChipsAdapter.ChipViewHolder> {

    private final List<Label> mItems;
    private final OnItemClick<Label> mItemClickListener;

    public ChipsAdapter(final List<Label> items,
                        final OnItemClick<Label> mItemClickListener) {
        mItems = new ArrayList<>(items);
        this.mItemClickListener = mItemClickListener;
    }

    @NonNull
    @Override
    public ChipViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final ItemChipBinding view =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chip, parent, false);
        return new ChipViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ChipViewHolder holder, final int position) {
        holder.bind(mItems.get(position));

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class ChipViewHolder extends RecyclerView.ViewHolder {

        private final ItemChipBinding mBinding;
        private final OnItemClick<Label> mItemClickListener;

        public ChipViewHolder(@NonNull final ItemChipBinding binding, final OnItemClick<Label> mItemClickListener) {
            super(binding.getRoot());
            mBinding = binding;
            this.mItemClickListener = mItemClickListener;
        }

        /**
         * The view model is created once per holder, so a recycled holder keeps the same listener
         * and only its label is replaced.
         */
        public void bind(final Label item) {
            if(mBinding.getData() == null) {
                mBinding.setData(new ChipViewModel(item, mItemClickListener));
            } else {
                mBinding.getData().setLabel(item);
            }
        }
    }
}
