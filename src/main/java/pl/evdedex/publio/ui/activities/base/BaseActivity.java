/*
 * Fills its injected collaborators, keeps the activity registered on the event bus from creation
 * to destruction, and routes runtime permission requests and results through the shared
 * permissions controller. The order in onCreate matters: injection runs first, and only then are
 * the navigation controller and bus used. onResume and onPause flip isResumed and register or
 * unregister the activity as the permission handler, so a request made while paused is silently
 * dropped. Results carrying this activity's request code are passed to the controller one
 * permission at a time.
 */
package pl.evdedex.publio.ui.activities.base;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.managers.NetworkingManager;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.utils.NavigationController;
import pl.evdedex.publio.utils.PermissionsController;

public class BaseActivity extends AppCompatActivity {

    /**
     * Tags requests sent by handleRequestForPermission; onRequestPermissionsResult forwards only
     * results that carry this value.
     */
    public static final int PERMISSIONS_REQUEST_CODE = 42;

    @Inject
    protected BusProvider mDataBus;
    @Inject
    protected ApiManagerInterface mApiManager;
    @Inject
    protected NavigationController mNavigationController;
    @Inject
    protected PermissionsController mPermissionsController;

    @Inject
    protected ApplicationSharedData mSharedData;

    @Inject
    protected UserManager mUserManager;

    @Inject
    protected NetworkingManager mNetworkingManager;

    @Inject
    protected PushNotificationManager mPushNotificationManager;

    /**
     * True only between onResume and onPause, and read by handleRequestForPermission.
     */
    private boolean isResumed = false;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Must come before the next two lines, because mNavigationController and mDataBus stay
        // null until the component fills them.
        PublioAgoraApplication.getComponent(this).inject(this);
        mNavigationController.setActivity(this);
        mDataBus.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call made in onCreate.
        mDataBus.unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        mPermissionsController.unRegisterMeAsPermissionHandler(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-points the navigation controller at this activity each time it returns to the
        // foreground, since another BaseActivity may have set itself in between.
        mNavigationController.setActivity(this);
        isResumed = true;
        mPermissionsController.registerMeAsPermissionHandler(this);
    }

    /**
     * Requests the given permissions, only while the activity is resumed.
     */
    public void handleRequestForPermission(String[] permissions) {
        if (isResumed) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // permissions and grantResults pair up by index, e.g. {CAMERA, STORAGE} with {GRANTED,
            // DENIED} notifies (CAMERA, true) then (STORAGE, false); an empty grantResults
            // notifies nothing.
            for (int i = 0; i < grantResults.length; i++) {
                mPermissionsController.notifyPermissionInfo(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
