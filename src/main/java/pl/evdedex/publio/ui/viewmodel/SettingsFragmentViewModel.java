/*
 * Builds the rows of the settings list. The constructor binds the activity and injects shared data
 * and managers from the application component. Each call to getSettings then creates a new list of
 * option, boolean, action and switch rows. Each row starts from the value currently stored in the
 * shared settings. It reports changes through a saver method reference or through a callback that
 * navigates, checks login or toggles push notifications.
 */
package pl.evdedex.publio.ui.viewmodel;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.managers.CatalogManager;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.adapters.model.ActionSetting;
import pl.evdedex.publio.ui.adapters.model.PickBooleanSetting;
import pl.evdedex.publio.ui.adapters.model.PickOptionSetting;
import pl.evdedex.publio.ui.adapters.model.Setting;
import pl.evdedex.publio.ui.adapters.model.SwitchSetting;
import pl.evdedex.publio.ui.fragments.QuickPaymentSettingsFragment;
import pl.evdedex.publio.ui.fragments.RecentlyViewedSettingsFragment;
import pl.evdedex.publio.utils.OnItemClick;

public class SettingsFragmentViewModel extends BaseViewModel {


    private RecyclerView mRecyclerView;

    @Inject
    ApplicationSharedData mSharedData;

    @Inject
    ShelfManager mShelfManager;

    @Inject
    CatalogManager mCatalogManager;


    public SettingsFragmentViewModel(BaseActivity activity, RecyclerView recyclerView) {
        setActivity(activity);
        PublioAgoraApplication.getComponent(activity).inject(this);

        mRecyclerView = recyclerView;
    }

    /**
     * Each call returns a fresh list, and each row is given the value saved at the moment of the
     * call.
     */
    public List<Setting> getSettings() {
        final List<Setting> settings = new ArrayList<>();


        // Each pair links a stored value, 0, 1 or 2, to the label shown for it, and saveFileFormat
        // is handed over as the callback that stores a choice.
        settings.add(new PickOptionSetting(R.string.settings__file_format,
                Arrays.asList(
                        Pair.create(0, R.string.settings_option__ask),
                        Pair.create(1, R.string.settings_option__pdf),
                        Pair.create(2, R.string.settings_option__epub)
                ),
                mSharedData.settings().getFileFormat(),
                mSharedData.settings()::saveFileFormat
        ));
        settings.add(new PickBooleanSetting(R.string.settings__data_use_metered_connection,
                mSharedData.settings().getDataUseMeteredConnection(),
                mSharedData.settings()::saveDataUseMeteredConnection,
                true
        ));
        settings.add(new PickBooleanSetting(R.string.settings__audiobooks_use_metered_connection,
                mSharedData.settings().getAudiobookUseMeteredConnection(),
                mSharedData.settings()::saveAudiobookUseMeteredConnection,
                true
        ));
        // As in the file format row, the stored values are the first elements of the pairs, 121
        // and 127, not list positions.
        settings.add(new PickOptionSetting(R.string.settings__start_screen,
                Arrays.asList(
                        Pair.create(121, R.string.settings_option__catalog),
                        Pair.create(127, R.string.settings_option__my)
                ),
                mSharedData.settings().getStartScreen(),
                mSharedData.settings()::saveStartScreen
        ));
        // Opens the recently viewed items screen in place of the current fragment.
        settings.add(new ActionSetting(R.string.settings__recent_items, new Runnable() {
            @Override
            public void run() {
                mNavigationController.replaceFragment(RecentlyViewedSettingsFragment.newInstance(),
                        1, true);
            }
        }));
        settings.add(new ActionSetting(R.string.payment_method__quick, new Runnable() {
            @Override
            public void run() {
                // Quick payment settings open only for a logged-in user; otherwise the
                // not-logged-in dialog is shown instead.
                if (mUserManager.getLatestUserLoggedIn()) {
                    mNavigationController.replaceFragment(QuickPaymentSettingsFragment.newInstance(),
                            1, true);
                } else {
                    displayNotLoggedUserDialog();
                }
            }
        }));
        settings.add(new SwitchSetting(R.string.settings__notifications, mSharedData.settings().getEnableNotification(), new OnItemClick<Boolean>() {
            @Override
            public void onInvoked(Boolean on) {
                // Turning the switch on asks the push manager to accept notifications, while
                // turning it off cancels them at once.
                if (on) {
                    mPushNotificationManager.acceptNotifications(new OnItemClick<Boolean>() {
                        @Override
                        public void onInvoked(Boolean isChecked) {
                            if (!isChecked) {
                                // The notification row is found as the last list element, so it
                                // must remain the last row added. Appending another row after it
                                // would make this cast throw ClassCastException, or would flip the
                                // wrong switch if that row were also a SwitchSetting.
                                SwitchSetting setting = (SwitchSetting) settings.get(settings.size() - 1);
                                if (setting != null) {
                                    // When acceptance comes back false, the switch is set back to
                                    // unchecked so the row does not stay on.
                                    setting.getChecked().set(false);
                                }
                            }
                        }
                    });
                } else {
                    mPushNotificationManager.cancelNotifications();
                }
            }
        }));
        return settings;
    }


}
