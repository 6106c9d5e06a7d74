/*
 * Holds the binding inflated for a setting's layout and binds a row by letting the Setting fill
 * that binding itself.
 */
package pl.evdedex.publio.ui.adapters.model;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SettingViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding mBinding;

    public SettingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(Setting setting) {
        setting.bindToView(mBinding);
    }
}
