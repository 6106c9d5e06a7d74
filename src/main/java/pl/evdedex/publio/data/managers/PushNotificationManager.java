/*
 * Ties the user's stored notification choice to Firebase Cloud Messaging topic membership and to
 * the Android notification permission. acceptNotifications and cancelNotifications record that the
 * user was asked and store the choice. checkoutNotificationsPermissions then asks for the system
 * permission when the choice is on: it subscribes to the topic if the permission is granted, or
 * turns the stored setting off and unsubscribes if it is refused. registerForNotifications only
 * brings topic membership in line with the stored setting, without asking. On Android 13
 * (TIRAMISU) and later the runtime POST_NOTIFICATIONS permission is checked and requested; on
 * older versions the permission step reports granted.
 */
package pl.evdedex.publio.data.managers;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.ui.dialogs.ConsentAgreementDialog;
import pl.evdedex.publio.ui.dialogs.NotificationsAgreementDialog;
import pl.evdedex.publio.utils.OnItemClick;
import pl.evdedex.publio.utils.PermissionsController;
import pl.mivelio.library.epubreader.internal.log.Logger;

public class PushNotificationManager {

    private final Application app;
    private final ApplicationSharedData mSharedData;
    private final PermissionsController mPermissionsController;


    public PushNotificationManager(Application app, ApplicationSharedData mApplicationSharedData, PermissionsController mPermissionsController) {
        this.app = app;
        this.mSharedData = mApplicationSharedData;
        this.mPermissionsController = mPermissionsController;
    }

    public void registerForPushNotifications() {


        // Subscribing to this fixed topic is what lets the device receive the topic's messages;
        // the token fetch below only logs the token.
        FirebaseMessaging.getInstance().subscribeToTopic("apporg_not");

        // getToken is asynchronous: the listener runs later, and a failed fetch is logged and
        // otherwise ignored.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Logger.d("v3", "Fetching FCM registration token failed");
                        return;
                    }


                    String token = task.getResult();

                    Logger.d("v3", String.format("FCM token: %s", token));

                });


    }

    public void unregisterFromPushNotifications() {


        FirebaseMessaging.getInstance().unsubscribeFromTopic("apporg_not");

    }

    public void askUserForConsentModev2(FragmentActivity activity) {
        ConsentAgreementDialog dialog = new ConsentAgreementDialog();
        // Being non-cancelable, the dialog cannot be dismissed with back or an outside tap and
        // must be answered through its own buttons.
        dialog.setCancelable(false);
        dialog.show(activity.getSupportFragmentManager(), "ConsentModeDialog");
    }
    public void askUserForNotifications(FragmentActivity activity) {
        NotificationsAgreementDialog dialog = new NotificationsAgreementDialog();
        dialog.setCancelable(false);
        dialog.show(activity.getSupportFragmentManager(), "NotificationsDialog");
    }

    public void acceptNotifications(OnItemClick<Boolean> created) {
        // The choice must be stored before the check below, because
        // checkoutNotificationsPermissions reads getEnableNotification and would otherwise take
        // its unsubscribe branch.
        mSharedData.settings().saveAskedForNotification();
        mSharedData.settings().saveEnableNotification(true);

        checkoutNotificationsPermissions(created);
    }

    public void cancelNotifications() {
        mSharedData.settings().saveAskedForNotification();
        mSharedData.settings().saveEnableNotification(false);

        // Unsubscribing here makes a decline take effect on the topic at once, not only in the
        // stored setting.
        unregisterFromPushNotifications();
    }

    public void checkoutNotificationsPermissions(OnItemClick<Boolean> statusChangedClick) {
        if (mSharedData.settings().getEnableNotification()) {

            // The callback receives true only after the permission is held and the topic
            // subscription has been requested.
            askForSystemPermission(granted -> {
                if (granted) {
                    registerForPushNotifications();
                    statusChangedClick.onInvoked(true);
                } else {

                    // A refused permission turns the stored setting back off, so
                    // hasUserAgreedForNotifications and later registerForNotifications calls match
                    // what the system allows.
                    mSharedData.settings().saveEnableNotification(false);
                    statusChangedClick.onInvoked(false);
                    unregisterFromPushNotifications();
                }
            });
        } else {
            // When the stored setting is off, the callback is not invoked at all; only the
            // unsubscription happens.
            unregisterFromPushNotifications();
        }
    }

    public void registerForNotifications() {
        if (mSharedData.settings().getEnableNotification()) {
            registerForPushNotifications();
        } else {
            unregisterFromPushNotifications();
        }
    }

    /**
     * On Android 13+ the runtime permission is checked through the controller. Older versions have
     * no such permission, so NotificationManager is asked whether notifications are enabled for
     * the app.
     */
    public boolean hasPushPermission(Context context) {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return mPermissionsController.hasPermission(Manifest.permission.POST_NOTIFICATIONS, app.getBaseContext());
        }else {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return manager.areNotificationsEnabled();
        }
    }

    public boolean hasUserAgreedForNotifications() {
        return mSharedData.settings().getEnableNotification();
    }

    /**
     * Reports true at once when the permission is already held or the device is below Android 13;
     * otherwise it reports the outcome of the request.
     */
    public void askForSystemPermission(OnItemClick<Boolean> onStatusChanged) {
        
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if(!mPermissionsController.hasPermission(Manifest.permission.POST_NOTIFICATIONS, app.getBaseContext())) {
                mPermissionsController.requestPermission(Manifest.permission.POST_NOTIFICATIONS)
                        .subscribe(new Observer<PermissionsController.PermissionInfo>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }
                            @Override
                            public void onNext(PermissionsController.PermissionInfo permissionInfo) {
                                // Each emitted result is forwarded, so the callback runs once per
                                // emission.
                                onStatusChanged.onInvoked(permissionInfo.isGrantedStatus());
                            }
                            @Override
                            public void onError(Throwable e) {
                                // A failed request is reported as not granted.
                                onStatusChanged.onInvoked(false);
                            }
                            @Override
                            public void onComplete() {
                            }
                        });
            }else {
                onStatusChanged.onInvoked(true);
            }
        }else {
            onStatusChanged.onInvoked(true);
        }
    }
}
