/*
 * Picks a list item height so that a row of items across the screen ends with at least 35% of a
 * further item showing.
 */
package pl.evdedex.publio.ui.helpers;

import android.content.res.Resources;

public class ListItemHelper {
    /**
     * Treats presumedHeightDp times sizeMultiplier as a pixel width, divides the screen width by
     * that width plus the separator, and lowers the height by 2 until the fractional part of the
     * column count reaches 0.35; that height is returned.
     */
    public static int adjustItemHeight(int presumedHeightDp, int itemSeparatorPx, float sizeMultiplier) {
        int presumedWidthPx = (int) (presumedHeightDp * sizeMultiplier);
        int screenWdthPx = Resources.getSystem().getDisplayMetrics().widthPixels;
        int columns = 0;
        float columnsF = 0;
        // shrink the item until the last column is filled well enough
        do {
            presumedWidthPx = (int) (presumedHeightDp * sizeMultiplier);
            screenWdthPx = Resources.getSystem().getDisplayMetrics().widthPixels;
            columnsF = ((float)screenWdthPx) / (float) (presumedWidthPx + itemSeparatorPx);
            columns = (int) columnsF;
            float rest = columnsF - columns;
            // Example: screen 1000 px, height 100, multiplier 2, separator 0 gives 5.0 columns;
            // heights 98, 96 and 94 give fractions 0.10, 0.21 and 0.32, and 92 gives 1000/184 =
            // 5.43, so 92 is returned.
            if(rest < 0.35) {
                presumedHeightDp -= 2;
            } else {
               break;
            }
        } while (true);
        return presumedHeightDp;
    }
}
