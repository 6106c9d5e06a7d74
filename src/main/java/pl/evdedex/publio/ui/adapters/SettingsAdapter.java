/*
 * Renders a fixed list of Setting items, each naming its own layout. getItemViewType returns the
 * item's layout resource id, and RecyclerView passes that same id back to onCreateViewHolder,
 * which inflates it through data binding. The list is held by reference, not copied.
 */
package pl.evdedex.publio.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.evdedex.publio.ui.adapters.model.Setting;
import pl.evdedex.publio.ui.adapters.model.SettingViewHolder;

public class SettingsAdapter extends RecyclerView.Adapter<SettingViewHolder> {

    private final List<? extends Setting> mItems;

    public SettingsAdapter(List<? extends Setting> items) {
        mItems = items;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the layout id as the view type means items sharing a layout also share recycled
        // holders.
        return mItems.get(position).getViewReourceId();
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewReourceId) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SettingViewHolder(
                DataBindingUtil.inflate(inflater, viewReourceId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SettingViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }
}
