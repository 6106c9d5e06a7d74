/*
 * Builds the list of account actions shown on the account screen and wires each one to its effect.
 * When the user is logged in, the list holds change password, delete account (with the user name
 * as its subtitle) and logout, in that order; otherwise it is empty. The first two actions swap in
 * a fragment through the navigation controller. Logout asks for confirmation and then stops
 * playback and clears session data, shelf history and recent catalog items before returning to the
 * welcome screen.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.managers.CatalogManager;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.player.PlaybackManager;
import pl.evdedex.publio.ui.activities.WelcomeActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.adapters.model.ActionSetting;
import pl.evdedex.publio.ui.adapters.model.Setting;
import pl.evdedex.publio.ui.fragments.PasswordChangeFragment;
import pl.evdedex.publio.ui.fragments.RemoveAccountFragment;

public class MyAccountFragmentViewModel extends BaseViewModel {

    @Inject
    ShelfManager mShelfManager;
    @Inject
    CatalogManager mCatalogManager;
    @Inject
    PlaybackManager mPlaybackManager;

    private RecyclerView mRecyclerView;

    /**
     * setActivity is called before injection so that later callbacks, such as the logout dialog,
     * can use mBaseActivity.
     */
    public MyAccountFragmentViewModel(BaseActivity activity, RecyclerView rv) {
        setActivity(activity);
        PublioAgoraApplication.getComponent(activity).inject(this);
        mRecyclerView = rv;
    }

    /**
     * Returns a new list on every call, so callers get a snapshot of the login state at that
     * moment. A later logout does not change lists that have already been handed out.
     */
    public List<Setting> getMyAccountSettings() {

        List<Setting> settings = new ArrayList<>();

        if (mUserManager.getLatestUserLoggedIn()) {
            settings.add(new ActionSetting(R.string.action_change_password, new Runnable() {
                public void run() {
                    mNavigationController.replaceFragment(PasswordChangeFragment.newInstance(),
                            1, true);
                }
            }));

            ActionSetting deleteAccountSetting = new ActionSetting(R.string.action_delete_account, new Runnable() {
                public void run() {
                    mNavigationController.replaceFragment(RemoveAccountFragment.newInstance(),
                            1, true);
                }
            });

            // The user name from the latest login data is shown under the delete action, and the
            // subtitle's visibility is switched on explicitly.
            deleteAccountSetting.getSubtitleText().set(mUserManager.getLatestLoginData().getUserName());
            deleteAccountSetting.getSubtitleTextVisibility().set(View.VISIBLE);

            settings.add(deleteAccountSetting);

            settings.add(new ActionSetting(R.string.action_logout, new Runnable() {
                public void run() {

                    AlertDialog.Builder builder;

                    builder = new AlertDialog.Builder(mBaseActivity, R.style.DialogTheme);

                    // The dialog's labels are the reverse of the usual button roles: the positive
                    // button carries "no" and only dismisses, while the negative button carries
                    // "yes" and performs the logout.
                    builder.setTitle(R.string.alert_logout_title)
                            .setMessage(R.string.alert_logout_message)
                            .setPositiveButton(R.string.alert_option_no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    /// does nothing
                                }
                            })
                            .setNegativeButton(R.string.alert_option_yes, (dialog, which) -> {
                                // Playback is stopped before user data is cleared. Local history
                                // and recent items are wiped next, and only after that is the
                                // welcome screen started.
                                mPlaybackManager.stopAll();
                                mUserManager.logoutAndClearData();
                                mShelfManager.clearHistory();
                                mCatalogManager.clearRecentItems();
                                mNavigationController.startActivity(WelcomeActivity.class, true);
                            })
                            .create()
                            .show();
                }
            }));
        }

        return settings;

    }
}
