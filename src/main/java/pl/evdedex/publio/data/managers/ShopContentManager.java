/*
 * Keeps shop content in memory for as long as the instance lives: section pages keyed by section
 * name and product lists keyed by an int id. It also supplies the fixed set of label filters shown
 * as chips. Nothing is saved to storage, and getters return null for anything not yet set.
 */
package pl.evdedex.publio.data.managers;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.SectionPage;
import pl.evdedex.publio.data.model.SimpleProduct;
import pl.evdedex.publio.ui.viewmodel.model.Label;

public class ShopContentManager {

    private HashMap<SectionPage.SectionName, SectionPage> sections;

    private SparseArray<List<SimpleProduct>> sectionsContent;

    public static final String LABEL_NEW = "NOVELTY";
    public static final String LABEL_PROMOTION = "INPROMOTION";
    public static final String LABEL_FREE = "FREE";
    public static final String LABEL_BESTSELLER = "BESTSELLER";
    public static final String LABEL_PREMIERE = "PREMIERE";
    public static final String LABEL_LEKTURY = "LEKTURYSZKOLNE";

    public ShopContentManager() {
        // Sized to the number of section names, since each name holds at most one page.
        sections = new HashMap<>(SectionPage.SectionName.values().length);
        sectionsContent = new SparseArray<>();
    }

    public SectionPage getSection(SectionPage.SectionName sectionName) {
        return sections.get(sectionName);
    }

    public void setSection(SectionPage.SectionName sectionName, SectionPage sectionPage) {
        sections.put(sectionName, sectionPage);
    }

    public List<SimpleProduct> getSectionContent(int url) {
        return sectionsContent.get(url);
    }

    public void setSectionContent(int url, List<SimpleProduct> sectionContent) {
        // A copy is stored, so later changes to the caller's list do not alter the cache;
        // getSectionContent returns the stored copy itself.
        sectionsContent.put(url, new ArrayList<>(sectionContent));
    }

    /**
     * Returns four chips in display order: new, promotion, bestseller, free. LABEL_PREMIERE and
     * LABEL_LEKTURY are not among them.
     */
    public List<Label> getChipsData() {
        List<Label> stringList = new ArrayList<>();
        stringList.add(new Label(LABEL_NEW, R.string.all_label__new));
        stringList.add(new Label(LABEL_PROMOTION, R.string.all_label__promotion));
        stringList.add(new Label(LABEL_BESTSELLER, R.string.all_label__bestsellers));
        stringList.add(new Label(LABEL_FREE, R.string.all_label__free));

        return stringList;
    }

    public void removeSectionIfExists(int id) {
        if (sectionsContent.get(id) != null) {
            sectionsContent.remove(id);
        }
    }
}
