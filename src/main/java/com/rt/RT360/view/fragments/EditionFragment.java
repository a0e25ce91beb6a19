/*
 * Lets the user pick one of six language editions, each button's view tag holding the edition
 * code. A click saves the code through App.setLocale and applies it as the default Locale and
 * resource configuration. It then restarts the hosting activity with that activity's own intent,
 * so its screens are rebuilt. Back presses restart the activity as well.
 */
package com.rt.RT360.view.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.transition.Fade;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.RT360.App;
import com.rt.RT360.R;
import com.rt.RT360.other.listeners.IOnBackPressedListener;
import com.rt.RT360.other.manager.AnalyticsManager;

import java.util.Locale;

public class EditionFragment extends Fragment implements IOnBackPressedListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redaction, container, false);
        ButterKnife.bind(this, view);
        if (getContext() != null) {
            AnalyticsManager analyticsManager = new AnalyticsManager(getContext());
            analyticsManager.setScreenName(getActivity(), "Change edition");
        }
        // The fade plays when this fragment is later replaced or removed.
        setExitTransition(new Fade());
        return view;
    }

    @OnClick({R.id.english, R.id.spanish, R.id.arabic, R.id.french, R.id.russian, R.id.deutsch})
    public void onClick(View view) {
        // Each button in the layout must carry a tag, because its text is taken as the edition
        // code.
        String edition = view.getTag().toString();
        App.get(getContext()).setLocale(edition);
        changeEdition(edition);
        // Finishing and then starting the same intent recreates the activity, so its views reload
        // resources under the new locale.
        Intent intent = getActivity().getIntent();
        getActivity().finish();
        startActivity(intent);
    }

    private void changeEdition(String edition) {
        // Applies the edition as the app's language, so the restarted screens are shown in it.
        Locale locale = new Locale(edition);
        Locale.setDefault(locale);
        // The current configuration is copied so that only the locale changes and all other
        // settings stay the same.
        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    /**
     * Resets the locale to English unless it is "none", then restarts the activity.
     */
    @Override
    public void onBackPressed() {
        // Both branches restart the activity in the same way; they differ only in whether the
        // stored locale is changed first.
        if (!App.get(getContext()).getLocale().equals("none")) {
            App.get(getContext()).setLocale("en");
            Intent intent = getActivity().getIntent();
            getActivity().finish();
            startActivity(intent);
        } else {
            Intent intent = getActivity().getIntent();
            getActivity().finish();
            startActivity(intent);
        }
    }
}
