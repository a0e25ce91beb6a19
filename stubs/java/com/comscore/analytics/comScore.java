// Stand-in for the comScore analytics library (a measurement service that cannot be reached
// here). It sends nothing; it writes each call to the log under the tag "comScore".
package com.comscore.analytics;

import android.util.Log;

public class comScore {

    private static final String TAG = "comScore";

    public static void onUxActive() {
        Log.i(TAG, "onUxActive");
    }

    public static void onUxInactive() {
        Log.i(TAG, "onUxInactive");
    }
}
