/*
 * Stand-in for the YouTube player library (android-youtube-player 10.x), which no registry here
 * serves and whose YouTube service can't be reached: only the members the app calls. It plays
 * nothing: loading a video reports its id to the listeners, as the real player does once cued.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import java.util.List;

public class YouTubePlayer {

    private final List<AbstractYouTubePlayerListener> listeners;

    public YouTubePlayer(List<AbstractYouTubePlayerListener> listeners) {
        this.listeners = listeners;
    }

    public void loadVideo(String videoId, float startSeconds) {
        for (AbstractYouTubePlayerListener listener : listeners) {
            listener.onVideoId(this, videoId);
        }
    }
}
