/*
 * Sorts shelf items into a new list by SortField and SortType, leaving the input list untouched.
 * getComparator returns a lambda that checks the field on every comparison. Text fields use a
 * Polish collator at primary strength, which ignores case and accents. DEFAULT puts downloaded or
 * last-used items first, most recently used first, and orders the rest by API order; SortType is
 * ignored for DEFAULT. DATE_RELEASED and unknown fields compare every pair as equal, and because
 * Collections.sort is stable, they keep the input order.
 */
package pl.evdedex.publio.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import pl.evdedex.publio.data.model.SimpleProductLibrary;

public final class MyShelfSortHelper {

    private MyShelfSortHelper() {
    }

    public static List<SimpleProductLibrary> sortItems(List<SimpleProductLibrary> unorderedList,
                                                       int sortField, int sortType) {

        List<SimpleProductLibrary> orderedList = new ArrayList<>();
        orderedList.addAll(unorderedList);

        Collections.sort(orderedList, getComparator(sortField, sortType));

        return orderedList;
    }

    private static Comparator<SimpleProductLibrary> getComparator(int sortField, int sortType) {

        return (left, right) -> {

            // A new collator is created for every comparison.
            Collator collator = Collator.getInstance(new Locale("pl"));
            collator.setStrength(Collator.PRIMARY);

            if (sortField == SortField.DEFAULT) {

                // An item counts as downloaded if it is downloaded or was last used. Example: if
                // only left is downloaded, the result is -1 and left sorts first.
                boolean isDownloadedLeft = left.isDownloaded() || left.isLastUsed();
                boolean isDownloadedRight = right.isDownloaded() || right.isLastUsed();

                if (!isDownloadedLeft && isDownloadedRight) {
                    return 1;
                } else if (isDownloadedLeft && !isDownloadedRight) {
                    return -1;
                } else if (isDownloadedLeft) {

                    // When both items are in the first group, the later last-used date sorts
                    // first. One of these three branches always returns, so API order is used only
                    // when neither item counts as downloaded.
                    if (left.getLastUsedDate().getTime() < right.getLastUsedDate().getTime()) {
                        return 1;
                    } else if (left.getLastUsedDate().getTime() > right.getLastUsedDate().getTime()) {
                        return -1;
                    } else if (left.getLastUsedDate().getTime() == right.getLastUsedDate().getTime()) {
                        return 0;
                    }
                }

                // Items outside the first group keep ascending API order.
                if (left.getApiOrder() < right.getApiOrder()) {
                    return -1;
                } else if (left.getApiOrder() > right.getApiOrder()) {
                    return 1;
                } else {
                    return 0;
                }

            } else if (sortField == SortField.AUTHOR) {

                if (sortType == SortType.ASCENDING) {
                    return collator.compare(left.getAuthorsSortField(), right.getAuthorsSortField());
                } else {
                    return collator.compare(right.getAuthorsSortField(), left.getAuthorsSortField());
                }

            } else if (sortField == SortField.TITLE) {

                if (sortType == SortType.ASCENDING) {
                    return collator.compare(left.getTitle(), right.getTitle());
                } else {
                    return collator.compare(right.getTitle(), left.getTitle());
                }

            } else if (sortField == SortField.DATE_LAST_USED) {

                if (sortType == SortType.ASCENDING) {
                    return left.getLastUsedDate().compareTo(right.getLastUsedDate());
                } else {
                    return right.getLastUsedDate().compareTo(left.getLastUsedDate());
                }
            }

            // DATE_RELEASED and any unknown field reach this line and compare as equal.
            return 0;
        };
    }

    /**
     * SOURCE retention means these groups exist only as named int constants and are not kept at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SortField {
        int DEFAULT = -1;
        int AUTHOR = 0;
        int TITLE = 1;
        int DATE_LAST_USED = 2;
        int DATE_RELEASED = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SortType {
        int ASCENDING = 0;  // A...Z
        int DESCENDING = 1; // Z...A
    }
}
