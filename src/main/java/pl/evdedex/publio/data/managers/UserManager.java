/*
 * Holds the current user profile and login data in BehaviorSubjects, which replay their latest
 * value. Listeners set up in the constructor copy every value pushed into them to
 * ApplicationSharedData. Pushing a profile also emits its registered flag on userLoggedIn. The
 * logout methods replace both values with unregistered defaults and emit a flag on userLoggedOut.
 * The token and cart getters read storage directly and return null unless the stored user is
 * registered.
 */
package pl.evdedex.publio.data.managers;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.model.LoginData;
import pl.evdedex.publio.data.model.User;

public class UserManager {

    private final ApplicationSharedData mApplicationSharedData;

    /**
     * Created without defaults, so getValue returns null until a value is pushed; the constructor
     * pushes the stored values.
     */
    private final BehaviorSubject<User> userProfileSubject = BehaviorSubject.create();
    private final BehaviorSubject<LoginData> loginDataSubject = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> userLoggedIn = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> userLoggedOut = BehaviorSubject.create();

    public UserManager(ApplicationSharedData applicationSharedData) {
        this.mApplicationSharedData = applicationSharedData;

        // The listeners are attached first, so the stored values pushed next are written back and
        // set userLoggedIn.
        setObservableListeners();
        readAndSendCurrentUser();
        readAndSendLoginData();
        loginDataSubject.onNext(applicationSharedData.getLoginData());
    }

    private void readAndSendCurrentUser() {
        userProfileSubject.onNext(mApplicationSharedData.getUser());
    }

    private void readAndSendLoginData() {
        loginDataSubject.onNext(mApplicationSharedData.getLoginData());
    }

    private void setObservableListeners() {

        userProfileSubject.subscribe(new Observer<User>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(User user) {
                saveUser(user);
                // Every profile pushed updates userLoggedIn, including the unregistered default
                // from logout, which yields false.
                userLoggedIn.onNext(user.isRegistered());
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        loginDataSubject.subscribe(new Observer<LoginData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LoginData loginData) {
                saveLoginData(loginData);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void saveLoginData(LoginData loginData) {
        mApplicationSharedData.saveLoginData(loginData);
    }

    private void saveUser(User user) {
        mApplicationSharedData.saveUser(user);
    }

    public Observable<User> getUserProfile() {
        return userProfileSubject;
    }

    public void setUserProfile(User user) {
        userProfileSubject.onNext(user);
    }

    public User getLatestUser() {
        return userProfileSubject.getValue();
    }

    public void setLoginData(LoginData loginData) {
        loginDataSubject.onNext(loginData);
    }

    /**
     * Takes the stored login data, updates both tokens and emits it, which also tells getLoginData
     * observers and persists it through the listener.
     */
    public void saveTokens(String appToken, String appRefreshToken) {
        LoginData loginData = mApplicationSharedData.getLoginData();

        loginData.setAppToken(appToken);
        loginData.setAppRefreshToken(appRefreshToken);

        loginDataSubject.onNext(loginData);
        saveLoginData(loginData);
    }

    public void saveTokens(String appToken, String appRefreshToken, String fbToken) {
        LoginData loginData = mApplicationSharedData.getLoginData();

        loginData.setAppToken(appToken);
        loginData.setAppRefreshToken(appRefreshToken);
        loginData.setFbToken(fbToken);

        loginDataSubject.onNext(loginData);
        saveLoginData(loginData);
    }

    public Observable<LoginData> getLoginData() {
        return loginDataSubject;
    }

    public LoginData getLatestLoginData() {
        return loginDataSubject.getValue();
    }

    /**
     * Uses the subject's latest value rather than storage, then pushes it, which persists it
     * through the listener.
     */
    public void saveCartId(String cartId) {
        LoginData loginData = getLatestLoginData();
        loginData.setCartId(cartId);

        setLoginData(loginData);
    }

    public Observable<Boolean> getUserLoggedIn() {
        return userLoggedIn;
    }

    public Observable<Boolean> getUserLoggedOut() {
        return userLoggedOut;
    }

    /**
     * Reads the stored user, not the subject, so it matches what the token getters check.
     */
    public Boolean getLatestUserLoggedIn() {
        return mApplicationSharedData.getUser().isRegistered();
    }


    public String getCartId() {
        // A guest gets null even if a cart id is stored.
        if (mApplicationSharedData.getUser().isRegistered()) {
            return mApplicationSharedData.getLoginData().getCartId();
        } else {
            return null;
        }
    }

    public String getRefreshToken() {
        if (mApplicationSharedData.getUser().isRegistered()) {
            return mApplicationSharedData.getLoginData().getAppRefreshToken();
        } else {
            return null;
        }

    }

    public String getFbToken() {
        if (mApplicationSharedData.getUser().isRegistered()) {
            return mApplicationSharedData.getLoginData().getFbToken();
        } else {
            return null;
        }
    }

    public void logout() {

        userProfileSubject.onNext(User.getUnregisteredUser());
        loginDataSubject.onNext(LoginData.getNotLoggedIn());
        // The emitted value tells the two logout methods apart: false here, true in
        // logoutAndClearData.
        userLoggedOut.onNext(false);
    }

    public void logoutAndClearData() {

        userProfileSubject.onNext(User.getUnregisteredUser());
        loginDataSubject.onNext(LoginData.getNotLoggedIn());
        userLoggedOut.onNext(true);
    }
}
