/*
 * Holds the process-wide injection graph and the saved edition code. onCreate builds the graph
 * from the app, net and presenter modules and stores it in a static field that ModelImpl reads in
 * its constructor, so anything injected this way must be created after onCreate has run. The
 * edition is kept in a private preferences file under the key "locale", and ModelImpl reads it
 * back on every request.
 */
package com.rt.RT360;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.rt.RT360.other.dagger.component.DaggerNetComponent;
import com.rt.RT360.other.dagger.component.NetComponent;
import com.rt.RT360.other.dagger.module.AppModule;
import com.rt.RT360.other.dagger.module.NetModule;
import com.rt.RT360.other.dagger.module.PresenterModule;

/**
 * Builds the injection graph once per process and keeps the chosen edition. The edition is
 * "none" until the user has picked one.
 */
public class App extends Application {

    private static final String PREFS_EDITION = "edition";
    private static final String KEY_LOCALE = "locale";

    /**
     * Static so that objects without a Context can reach the graph. It stays null until onCreate
     * runs.
     */
    private static NetComponent mNetComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The base URL comes from a string resource, and every DataService path is resolved
        // against it.
        mNetComponent = DaggerNetComponent.builder()
                .appModule(new AppModule(this))
                .netModule(new NetModule(getString(R.string.api_base_url)))
                .presenterModule(new PresenterModule())
                .build();
    }

    public static NetComponent getmNetComponent() {
        return mNetComponent;
    }

    public static App get(Context context) {
        return (App) context.getApplicationContext();
    }

    public String getLocale() {
        return getPrefs().getString(KEY_LOCALE, "none");
    }

    public void setLocale(String locale) {
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // value, so the next getLocale sees it.
        getPrefs().edit().putString(KEY_LOCALE, locale).apply();
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences(PREFS_EDITION, Context.MODE_PRIVATE);
    }
}
