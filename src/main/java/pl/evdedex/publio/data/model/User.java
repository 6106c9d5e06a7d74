/*
 * Holds the app user's login state: name, a registration flag, and the last account status with
 * the time it was fetched. getRegisteredUser builds a registered user from LoginData, and the
 * static setStatus keeps status, phone number and fetch time in step.
 */
package pl.evdedex.publio.data.model;

public class User {

    String userName = "";
    String phoneNumber = "";


    protected boolean isRegistered = false;

    UserStatus status;

    long statusFetchTimestamp;

    public static User getUnregisteredUser() {
        return new User();
    }

    public static User getRegisteredUser(LoginData data) {
        User user = new User();
        user.setRegistered(true);
        user.setUserName(data.getUserName());
        // Status is set only when present, so a registered user without one keeps a null status
        // and a zero timestamp.
        if (data.getUserStatus() != null) {
            setStatus(user, data.getUserStatus());
        }
        return user;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    public void setRegistered(boolean registered) {
        isRegistered = registered;
    }

    @Deprecated
    public void setStatus(UserStatus status) {
        this.status = status;
    }

    public UserStatus getStatus() {
        return status;
    }

    public long getStatusFetchTimestamp() {
        return statusFetchTimestamp;
    }

    @Deprecated
    public void setStatusFetchTimestamp(int i) {
        this.statusFetchTimestamp = i;
    }

    /**
     * A null status resets the timestamp to 0 and the phone number to empty; otherwise it stamps
     * the current time and copies the phone number from the status.
     */
    public static void setStatus(User user, UserStatus status) {
        user.status = status;
        if (status == null) {
            user.statusFetchTimestamp = 0;
            user.phoneNumber = "";
        } else {
            user.statusFetchTimestamp = System.currentTimeMillis();
            user.phoneNumber = status.getPhoneNumber();
        }
    }
}
