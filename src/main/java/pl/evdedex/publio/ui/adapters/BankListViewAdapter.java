/*
 * Shows a list of bank transfer items in a RecyclerView, one data-bound row per item, and sends
 * the tapped row's item to a single click callback. The adapter keeps the list it is given by
 * reference, so any later change to that list must be followed by a change notification for the
 * rows to match. Each holder gets the same listener at creation, and binding sets both the row's
 * data and a fresh click handler.
 */
package pl.evdedex.publio.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.dto.BankTransferItemDto;
import pl.evdedex.publio.databinding.ItemBankTransferBinding;
import pl.evdedex.publio.utils.OnItemClick;

public class BankListViewAdapter extends RecyclerView.Adapter<BankListViewAdapter.BankViewHolder> {

    /**
     * One callback shared by every row; it receives the item, not its position.
     */
    private final OnItemClick<BankTransferItemDto> mItemClickListener;
    private final List<BankTransferItemDto> mItems;

    public BankListViewAdapter(List<BankTransferItemDto> items, OnItemClick<BankTransferItemDto> itemClickListener) {
        mItemClickListener = itemClickListener;
        mItems = items;
    }

    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches row views itself.
        ItemBankTransferBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_bank_transfer, parent, false);
        return new BankViewHolder(binding, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull BankViewHolder holder, int position) {
        // position is always below getItemCount, which reads the same list.
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class BankViewHolder extends RecyclerView.ViewHolder {
        private final ItemBankTransferBinding mBinding;
        private final OnItemClick<BankTransferItemDto> mItemClickListener;

        public BankViewHolder(@NonNull ItemBankTransferBinding binding, OnItemClick<BankTransferItemDto> itemClickListener) {
            super(binding.getRoot());
            this.mBinding = binding;
            mItemClickListener = itemClickListener;
        }

        public void bind(BankTransferItemDto data) {
            mBinding.setViewModel(data);
            // Replaced on every bind, so a recycled holder reports the item it shows now, not the
            // one it was first bound to.
            mBinding.rootFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onInvoked(data);
                }
            });
        }
    }

}
