/*
 * Presents a nullable Boolean as a pick-one setting by mapping true, false and null to the ids
 * YES, NO and ASK in PickOptionSetting's table, and maps the picked id back before calling
 * onValueChange.
 */
package pl.evdedex.publio.ui.adapters.model;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.utils.OnItemClick;

public class PickBooleanSetting extends PickOptionSetting {

    private static final int YES = 1;
    private static final int NO = -1;
    private static final int ASK = 0;

    public PickBooleanSetting(int title,
                              Boolean value,
                              @NonNull OnItemClick<Boolean> onValueChange,
                              boolean withAskOption) {
        // The ask row is forced in when value is null, because getId then returns ASK and
        // PickOptionSetting throws if the selected id is missing from the table.
        super(
                title,
                createList(withAskOption || value == null),
                getId(value),
                id -> {
                    switch (id) {
                        case YES:
                            onValueChange.onInvoked(true);
                            break;
                        case NO:
                            onValueChange.onInvoked(false);
                            break;
                        // Only YES and NO map to booleans; ASK and any other id report null.
                        default:
                            onValueChange.onInvoked(null);
                            break;
                    }
                }
        );
    }

    @NonNull
    private static List<Pair<Integer, Integer>> createList(boolean withAskOption) {
        final ArrayList<Pair<Integer, Integer>> list = new ArrayList<>();
        if (withAskOption) {
            list.add(Pair.create(ASK, R.string.settings_option__ask));
        }
        list.add(Pair.create(YES, R.string.settings_option__yes));
        list.add(Pair.create(NO, R.string.settings_option__no));
        return list;
    }

    private static int getId(Boolean value) {
        if (value == null) {
            return ASK;
        }
        return value ? YES : NO;
    }
}
