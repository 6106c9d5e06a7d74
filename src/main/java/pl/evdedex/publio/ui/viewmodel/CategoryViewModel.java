/*
 * Binds one row of a category tree: the label, an indent level set from outside, and an expand
 * arrow rotated 0 or 180 degrees. Taps go to two optional callbacks. setCategory decides from the
 * subcategory list whether the arrow shows, and it always resets the row to collapsed.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import pl.evdedex.publio.data.model.Category;

public class CategoryViewModel extends BaseViewModel {
    private final OnCategoryItemClick mOnItemClick;
    private final OnCategoryItemClick mOnExpandClick;
    private ObservableInt listLevel = new ObservableInt(0);
    private ObservableField<String> name = new ObservableField<>("");
    private ObservableInt expandVisibility = new ObservableInt(View.GONE);
    private ObservableFloat rotation = new ObservableFloat(0f);

    private Category mCategory;

    public CategoryViewModel(Category category, OnCategoryItemClick onItemClick, OnCategoryItemClick onExpandClick) {
        mOnItemClick = onItemClick;
        mOnExpandClick = onExpandClick;
        setCategory(category);
    }

    public void setCategory(Category category) {
        mCategory = category;
        name.set(mCategory.getLabel());
        // Only a known-empty list hides the arrow. For example, [] gives GONE, while null
        // (children not known yet) or [a, b] give VISIBLE.
        if (mCategory.getSubcategories() != null && mCategory.getSubcategories().isEmpty())
            this.expandVisibility.set(View.GONE);
        else
            this.expandVisibility.set(View.VISIBLE);

        // Binding a new category always starts collapsed, whatever the previous state.
        setExpanded(false);
    }

    public void setExpanded(boolean expanded) {
        // 180 degrees turns the arrow over while expanded; 0 is the collapsed pose.
        this.rotation.set(expanded ? 180 : 0);
    }

    public void setListLevel(int value) {
        listLevel.set(value);
    }

    public ObservableInt getListLevel() {
        return listLevel;
    }

    public ObservableField<String> getName() {
        return name;
    }

    public ObservableInt getExpandVisibility() {
        return expandVisibility;
    }

    public ObservableFloat getRotation() {
        return rotation;
    }

    public void onItemClick(View view) {
        // A null callback makes the tap a no-op.
        if(mOnItemClick != null) mOnItemClick.onClick(mCategory);
    }

    public void onExpandClick(View view) {
        // Tapping expand does nothing while the arrow is hidden, so categories with a known-empty
        // child list never reach the callback.
        if(expandVisibility.get() == View.VISIBLE && mOnExpandClick != null)
            mOnExpandClick.onClick(mCategory);
    }

    public interface OnCategoryItemClick {
        void onClick(Category category);
    }


}
