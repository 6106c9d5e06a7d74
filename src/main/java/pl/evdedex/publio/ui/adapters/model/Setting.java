/*
 * Settings row model: title resource, row layout and how to fill its binding.
 */
package pl.evdedex.publio.ui.adapters.model;

import androidx.databinding.ViewDataBinding;

public interface Setting {

    int getTitle();

    int getViewReourceId();

    void bindToView(ViewDataBinding binding);

}
