/*
 * Holds the user's notification and analytics consent as bindable flags, seeded from the managers'
 * current state. ApplyAgreements applies both flags to the managers unless the screen was
 * canceled.
 */
package pl.evdedex.publio.ui.viewmodel;

import androidx.databinding.ObservableBoolean;

import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.utils.OnItemClick;

public class NotificationsStatusViewModel extends BaseViewModel {

    private final ObservableBoolean agreeForAnalytics;
    private final ObservableBoolean agreeForNotifications;
    private boolean canceled;

    /**
     * Both managers must be non-null here because the constructor reads them. The true passed to
     * each ObservableBoolean is overwritten at once by the stored state.
     */
    public NotificationsStatusViewModel(BaseActivity BaseActivity) {
        canceled = false;
        agreeForNotifications = new ObservableBoolean(true);
        agreeForAnalytics = new ObservableBoolean(true);
        mBaseActivity = BaseActivity;
        agreeForNotifications.set(mPushNotificationManager.hasUserAgreedForNotifications());
        agreeForAnalytics.set(mAnalyticsManager.isAnalyticsCollectionEnabled());
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public ObservableBoolean getAgreeForNotifications() {
        return agreeForNotifications;
    }

    public void setAgreeForNotifications(boolean agreeForNotifications) {
        this.agreeForNotifications.set(agreeForNotifications);
    }

    public ObservableBoolean getAgreeForAnalytics() {
        return agreeForAnalytics;
    }

    /**
     * A canceled screen leaves both settings as they were; otherwise notifications are handled
     * before analytics.
     */
    public void ApplyAgreements() {
        if (!isCanceled()) {
            proceedNotifications();
            proceedAnalytics();
        }
    }

    /**
     * Turning notifications on calls acceptNotifications with a callback that discards the
     * outcome, so no result comes back here. Turning them off calls cancelNotifications.
     */
    public void proceedNotifications() {
        if (agreeForNotifications.get()) {
            mPushNotificationManager.acceptNotifications(new OnItemClick<Boolean>() {
                @Override
                public void onInvoked(Boolean result) {
                    // Result is ignored
                }
            });
        } else {
            mPushNotificationManager.cancelNotifications();
        }
    }

    /**
     * The flag is passed straight through, so both enabling and disabling take effect.
     */
    private void proceedAnalytics() {
        mAnalyticsManager.setAnalyticsCollectionEnabled(agreeForAnalytics.get());
    }
}
