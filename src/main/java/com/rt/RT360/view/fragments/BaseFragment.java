/*
 * Abstract fragment that forwards onStop to its presenter after the framework's own stop;
 * subclasses only supply getPresenter.
 */
package com.rt.RT360.view.fragments;

import androidx.fragment.app.Fragment;

import com.rt.RT360.presenter.Presenter;

/**
 * Base of the fragments that own a presenter: passes the fragment's stop on to it.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The presenter of this screen, or null if it has none yet.
     */
    protected abstract Presenter getPresenter();

    @Override
    public void onStop() {
        super.onStop();
        // Read at each stop, so a presenter created after start is still stopped.
        Presenter presenter = getPresenter();
        if (presenter != null) {
            presenter.onStop();
        }
    }
}
