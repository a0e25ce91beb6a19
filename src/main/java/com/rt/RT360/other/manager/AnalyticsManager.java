/*
 * Wraps Firebase Analytics and Answers. The constructor tags the user with the app's locale under
 * the "edition" property, setScreenName records the current screen, and sendEvent logs the same
 * event to both services.
 */
package com.rt.RT360.other.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rt.RT360.App;

public class AnalyticsManager {
    private Context context;
    private FirebaseAnalytics firebaseAnalytics;
    private static String CD_FIELD_NAME = "edition";

    public AnalyticsManager(Context context) {
        if(context == null) {
            throw new IllegalArgumentException("Context is empty");
        }
        this.context = context;
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // getLocale casts the application context to App, so a context whose application is not
        // App fails here with ClassCastException.
        firebaseAnalytics.setUserProperty(CD_FIELD_NAME, getLocale(context));
    }

    public void setScreenName(Activity activity, String name){
        firebaseAnalytics.setCurrentScreen(activity, name, null);
    }

    public void sendEvent(String eventAction, String category, String item){
        Bundle bundle = new Bundle();
        bundle.putString("content", item);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, category);
        firebaseAnalytics.logEvent(eventAction, bundle);
        // The two services receive the fields in different roles. Firebase uses eventAction as the
        // event name and category as the content type, while Answers uses category as the content
        // name and eventAction as the content type.
        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName(category)
                .putContentType(eventAction)
                .putContentId(item));
    }

    private String getLocale(Context context) {
        return ((App) context.getApplicationContext()).getLocale();
    }
}
