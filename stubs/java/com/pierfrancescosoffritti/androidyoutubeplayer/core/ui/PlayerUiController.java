/*
 * Stand-in for the YouTube player library (android-youtube-player 10.x), which no registry here
 * serves and whose YouTube service can't be reached: only the members the app calls. Shows
 * or hides the player view's controls.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui;

import android.view.View;

public class PlayerUiController {

    private final View controls;

    public PlayerUiController(View controls) {
        this.controls = controls;
    }

    public void showUi(boolean show) {
        controls.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
