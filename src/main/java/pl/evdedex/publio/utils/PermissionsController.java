/*
 * Routes runtime-permission requests from anywhere in the app to whichever BaseActivity is
 * registered, and routes the answers back as Rx streams. Each permission name gets one
 * PublishSubject, created on its first request and then reused. requestPermissions returns that
 * subject, or a merge of several, and then asks the registered activity to prompt; while no
 * activity is registered, the names are queued instead. The activity reports each outcome through
 * notifyPermissionInfo, which emits a PermissionInfo on the matching subject to every current
 * subscriber.
 */
package pl.evdedex.publio.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class PermissionsController {

    HashMap<String,PublishSubject<PermissionInfo>> mPermissionSubjects;

    BaseActivity mBaseActivity;
    List<String> mQueuedPermissions;

    /**
     * Guards mBaseActivity and mQueuedPermissions together, so no request can be queued between an
     * activity's registration and the draining of the queue.
     */
    final Object mBaseActivityLock;

    public PermissionsController() {
        PublioAgoraApplication.getComponent(PublioAgoraApplication.get()).inject(this);
        mPermissionSubjects = new HashMap<>();
        mQueuedPermissions = new ArrayList<>();

        mBaseActivityLock = new Object();
    }

    /**
     * Request one permission and get information about result.
     * @param permission Permission to request
     * @return  Observable that return PermissionInfo with information about permission and result.
     */
    public Observable<PermissionInfo> requestPermission(String permission) {
        return requestPermissions(new String[]{permission});
    }

    /**
     * Request for few permission in the same time and get information about results.
     * @param permissions Array with permissions to request
     * @return  Observable that return PermissionInfo with information about permission and result.
     */
    public Observable<PermissionInfo> requestPermissions(String[] permissions) {

        Observable replayForPermissions;

        // Subjects are fetched before the request goes out, so they already exist when the
        // activity reports back.
        if (permissions.length == 1) {
            replayForPermissions = getReplaySubjectForPermission(permissions[0]);
        } else {
            List<Observable<PermissionInfo>> subjects = new ArrayList<>();
            for (String permission : permissions) {
                subjects.add(getReplaySubjectForPermission(permission));
            }
            replayForPermissions = Observable.merge(subjects);
        }

        // A PublishSubject replays nothing, so a caller must subscribe before notifyPermissionInfo
        // fires or that result is missed. The subjects are never completed here, so subscriptions
        // stay open until they are disposed.
        handlePermissionRequest(permissions);

        return replayForPermissions;
    }

    public boolean hasPermission(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void notifyPermissionInfo(String permission, boolean status) {
        // The permission must have been requested before, so that its subject is in the map.
        mPermissionSubjects.get(permission).onNext(new PermissionInfo(permission,status));
    }

    public void registerMeAsPermissionHandler(BaseActivity activity) {
        synchronized (mBaseActivityLock) {
            mBaseActivity = activity;

            // Requests queued while no activity was registered go out as one batch, duplicates
            // included, and then the queue is emptied.
            if (mQueuedPermissions.size() != 0) {
                String[] permissionsArray = new String[mQueuedPermissions.size()];
                handlePermissionRequest(mQueuedPermissions.toArray(permissionsArray));
                mQueuedPermissions.clear();
            }
        }
    }

    public void unRegisterMeAsPermissionHandler(BaseActivity activity) {
        synchronized (mBaseActivityLock) {
            // Only the currently registered activity can unregister itself, so a late call from an
            // activity that was already replaced does not drop the newer one.
            if(mBaseActivity == activity) {
                mBaseActivity = null;
            }
        }
    }

    private PublishSubject<PermissionInfo> getReplaySubjectForPermission(String permission) {
        if (!mPermissionSubjects.containsKey(permission)) {
            mPermissionSubjects.put(permission, PublishSubject.create());
        }
        return mPermissionSubjects.get(permission);
    }

    private void handlePermissionRequest(String[] permissions) {
        synchronized (mBaseActivityLock) {
            if (mBaseActivity != null) {
                mBaseActivity.handleRequestForPermission(permissions);
            } else {
                Collections.addAll(mQueuedPermissions, permissions);
            }
        }
    }

    //
    // Helper class
    //

    public class PermissionInfo {

        String mPermissionName;
        boolean mGrantedStatus;

        public PermissionInfo(String permissionName, boolean grantedStatus) {
            mPermissionName = permissionName;
            mGrantedStatus = grantedStatus;
        }

        public String getPermissionName() {
            return mPermissionName;
        }

        public boolean isGrantedStatus() {
            return mGrantedStatus;
        }
    }

}
