// Stand-in for the Google VR SDK's video widget event listener (see VrVideoView). Every method is
// empty, so a subclass overrides only the events it needs.
package com.google.vr.sdk.widgets.video;

public class VrVideoEventListener {

    public void onLoadSuccess() {
    }

    public void onLoadError(String errorMessage) {
    }

    public void onClick() {
    }

    public void onNewFrame() {
    }

    public void onCompletion() {
    }

    public void onDisplayModeChanged(int newDisplayMode) {
    }
}
