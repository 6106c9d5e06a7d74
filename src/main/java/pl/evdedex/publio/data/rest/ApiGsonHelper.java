package pl.evdedex.publio.data.rest;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Helper class used for Gson instantiation with constant parameters.
 */

public class ApiGsonHelper {

    private Gson mGson;

    public ApiGsonHelper(Application mApplication) {

        // Built once per helper with default settings, so every getGson call returns the same
        // instance.
        mGson = new GsonBuilder()
                .create();


    }

    public Gson getGson() {
        return mGson;
    }

}
