/*
 * Stand-in for the YouTube player library (android-youtube-player 10.x), which no registry here
 * serves and whose YouTube service can't be reached: only the members the app calls.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public abstract class AbstractYouTubePlayerListener {

    public void onReady(YouTubePlayer youTubePlayer) {
    }

    public void onApiChange(YouTubePlayer youTubePlayer) {
    }

    public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
    }

    public void onVideoDuration(YouTubePlayer youTubePlayer, float duration) {
    }

    public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
    }
}
