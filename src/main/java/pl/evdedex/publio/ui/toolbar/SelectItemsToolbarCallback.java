/*
 * Drives the contextual action bar used while items are selected: it inflates the selection menu
 * and reports through a BehaviorSubject, sending true when the remove-selected action is tapped
 * and false when the action mode is destroyed.
 */
package pl.evdedex.publio.ui.toolbar;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import io.reactivex.subjects.BehaviorSubject;

import pl.evdedex.publio.R;

public class SelectItemsToolbarCallback implements ActionMode.Callback {
    private BehaviorSubject<Boolean> actionModeListener;

    public SelectItemsToolbarCallback(BehaviorSubject<Boolean> actionModeListener) {
        this.actionModeListener = actionModeListener;
    }

    @Override
    public boolean onCreateActionMode(ActionMode m, Menu menu) {
        MenuInflater inflater = m.getMenuInflater();
        inflater.inflate(R.menu.menu_mark, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode m, Menu menu) {
        // False because the menu is not changed after it is created.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode m, MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.action_remove_selected) {
            if (actionModeListener != null) {
                actionModeListener.onNext(true);
            }
        }
        // True for every item, so taps on other ids also count as handled.
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode m) {
        // A null subject is tolerated; the caller then receives no signals at all.
        if (actionModeListener != null) {
            actionModeListener.onNext(false);
        }
    }
}
