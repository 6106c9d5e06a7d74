package pl.evdedex.publio.data.managers;

import android.util.SparseArray;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.data.model.Category;

public class CategoriesManager {
  private SparseArray<Category> allCategoriesMap = new SparseArray<>();

  /**
   * The root under id 0 must exist for addCategories(0, ...) to have a parent.
   */
  public CategoriesManager() {
    Category rootCategory = new Category();
    rootCategory.setId(0);
    rootCategory.setCount(-1);
    rootCategory.setLabel("ROOT");
    allCategoriesMap.put(0, rootCategory);
  }

  /**
   * Saves all categories in memory.
   *
   * @param parentId   - parent category id, 0 for Root
   * @param categories - categories to add to map
   */
  public void addCategories(int parentId, List<Category> categories) {
    // parentId must already be in the map, or get() returns null and the call throws. Below the
    // root, children get empty subcategory lists. An existing id is replaced.
    boolean shouldClear = parentId != 0;
    allCategoriesMap.get(parentId).setSubcategories(categories);
    for (Category category : categories) {
      if (shouldClear) {
        category.setSubcategories(new ArrayList<>());
      }
      allCategoriesMap.put(category.getId(), category);
    }
  }

  /**
   * Gets category basic info.
   *
   * @param categoryId
   * @return category
   */
  public Single<Category> getCategory(int categoryId) {
    // Lookup runs at subscription. An unknown id yields null, which RxJava 2 turns into a
    // NullPointerException error.
    return Single.fromCallable(() -> allCategoriesMap.get(categoryId));
  }
}
