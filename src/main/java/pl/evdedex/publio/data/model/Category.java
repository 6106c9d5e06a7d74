package pl.evdedex.publio.data.model;

import java.util.List;

/**
 * One node of the catalogue category tree. subcategories stays null until the children are
 * loaded; an empty list means the category has none.
 */
public class Category {

    private int id;
    private String label;
    /**
     * Number of products in the category; the local root uses -1.
     */
    private int count;
    private List<Category> subcategories;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Category> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(List<Category> subcategories) {
        this.subcategories = subcategories;
    }
}
