/*
 * Stand-in for the YouTube player library (android-youtube-player 10.x), which no registry here
 * serves and whose YouTube service can't be reached: only the members the app calls. A black
 * box with a grey controls bar; each listener added gets onReady once the view is attached.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.PlayerUiController;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {

    private final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private final YouTubePlayer player = new YouTubePlayer(listeners);
    private final PlayerUiController playerUiController;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.BLACK);
        setMinimumHeight((int) (200 * dp));
        View controls = new View(context);
        controls.setBackgroundColor(Color.GRAY);
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * dp), Gravity.BOTTOM));
        playerUiController = new PlayerUiController(controls);
    }

    public void addYouTubePlayerListener(AbstractYouTubePlayerListener listener) {
        listeners.add(listener);
        post(() -> listener.onReady(player));
    }

    public void addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        fullScreenListeners.add(listener);
    }

    public void enterFullScreen() {
        for (YouTubePlayerFullScreenListener listener : fullScreenListeners) {
            listener.onYouTubePlayerEnterFullScreen();
        }
    }

    public void exitFullScreen() {
        for (YouTubePlayerFullScreenListener listener : fullScreenListeners) {
            listener.onYouTubePlayerExitFullScreen();
        }
    }

    public PlayerUiController getPlayerUiController() {
        return playerUiController;
    }

    public void release() {
        listeners.clear();
        fullScreenListeners.clear();
    }
}
