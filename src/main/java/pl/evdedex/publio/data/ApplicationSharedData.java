/*
 * Persists login data and the current user as JSON strings in a private SharedPreferences file,
 * using Gson to convert in both directions. It also owns the ApplicationSettings built from the
 * same Context. Readers never get null: an absent key yields the not-logged-in or
 * unregistered-user object.
 */
package pl.evdedex.publio.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import pl.evdedex.publio.data.model.LoginData;
import pl.evdedex.publio.data.model.User;

public class ApplicationSharedData {

    private static final String GENERAL_PREFERENCES_NAME = "application_storage";

    private static final String KEY_LOGIN_DATA = "login_data";
    private static final String KEY_USER = "user";

    private final Context mContext;
    private final Gson mGson;

    private SharedPreferences mGlobalPreferences;
    private final ApplicationSettings mSettings;

    public ApplicationSharedData(Context context, Gson gson) {
        this.mContext = context;
        this.mGson = gson;
        // Formatting with "%s" yields the name unchanged, so the file is application_storage,
        // separate from the settings file.
        mGlobalPreferences = mContext.getSharedPreferences(String.format("%s", GENERAL_PREFERENCES_NAME), Context.MODE_PRIVATE);

        mSettings = new ApplicationSettings(mContext);
    }

    public ApplicationSettings settings() {
        return mSettings;
    }

    @NonNull
    public LoginData getLoginData() {
        // A missing key gives a null string, which Gson turns into a null object, and that
        // triggers the fallback below.
        LoginData loginDataModel = mGson.fromJson(mGlobalPreferences.getString(KEY_LOGIN_DATA, null), LoginData.class);
        return loginDataModel == null ? LoginData.getNotLoggedIn() : loginDataModel;
    }

    public void saveLoginData(@NonNull LoginData model) {
        // The whole object is serialized again and replaces the old JSON; apply writes it in the
        // background.
        mGlobalPreferences.edit().putString(KEY_LOGIN_DATA, mGson.toJson(model)).apply();
    }

    @NonNull
    public User getUser() {
        User user = mGson.fromJson(mGlobalPreferences.getString(KEY_USER, null), User.class);
        return user == null ? User.getUnregisteredUser() : user;
    }

    public void saveUser(@NonNull User userModel) {
        mGlobalPreferences.edit().putString(KEY_USER, mGson.toJson(userModel)).apply();
    }
}
