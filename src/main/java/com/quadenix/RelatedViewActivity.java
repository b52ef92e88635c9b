/*
 * Plays one video in an embedded YouTube player view. onCreate reads the video id, title and
 * category id from the Intent, registers the player view as a lifecycle observer, and installs a
 * full-screen listener. It also adds a player listener that loads the video from the start once
 * the player reports ready. Entering or leaving full screen switches the requested orientation and
 * the player height together. Picture-in-picture changes drive full screen and hide or show the
 * player's controls, and onDestroy releases the player.
 */
package com.quadenix;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class RelatedViewActivity extends AppCompatActivity {

	YouTubePlayerView youtube_player;
	TextView tamil_title;
	/**
	 * All three are read from the Intent, but only video_id and video_title are used in this
	 * activity.
	 */
	String video_id, video_title, category_id;

	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_related_view);
		StartAppSDK.setTestAdsEnabled(false);

		Intent in = getIntent();
		video_id = in.getStringExtra("video_id");
		video_title = in.getStringExtra("video_title");
		category_id = in.getStringExtra("category_id");

		tamil_title = findViewById(R.id.tamil_title);
		youtube_player = findViewById(R.id.youtube_player);
		// Registering the view as a lifecycle observer lets the player library follow this
		// activity's lifecycle events.
		getLifecycle().addObserver(youtube_player);
		// Installed before any playback starts, so full-screen changes made later by the player or
		// by picture-in-picture reach the listener.
		addFullScreenListenerToPlayer();

		tamil_title.setText("" + video_title);
		youtube_player.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
			@Override
			public void onReady(YouTubePlayer youTubePlayer) {
				super.onReady(youTubePlayer);
				// An empty id skips loading, so the player stays idle with nothing queued.
				if (!video_id.isEmpty()) {
					// The start time of 0 plays from the beginning each time the player reports
					// ready.
					youTubePlayer.loadVideo(video_id, 0);
				}
			}

			@Override
			public void onApiChange(YouTubePlayer youTubePlayer) {
				super.onApiChange(youTubePlayer);

			}

			@Override
			public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError playerError) {
				super.onError(youTubePlayer, playerError);
			}

			@Override
			public void onVideoDuration(YouTubePlayer youTubePlayer, float v) {
				super.onVideoDuration(youTubePlayer, v);
			}

			@Override
			public void onVideoId(YouTubePlayer youTubePlayer, String s) {
				super.onVideoId(youTubePlayer, s);

			}
		});
	}

	private void addFullScreenListenerToPlayer() {
		youtube_player.addFullScreenListener(new YouTubePlayerFullScreenListener() {
			@Override
			public void onYouTubePlayerEnterFullScreen() {
				Log.d("ItemClicked Video: "," - - Entry Here ");
				// Landscape orientation together with a parent-filling height lets full screen use
				// the whole screen. Exiting restores portrait orientation and a wrap-content
				// height.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				youtube_player.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			}

			@Override
			public void onYouTubePlayerExitFullScreen() {
				Log.d("ItemClicked Video: "," - - Exit Here");
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				youtube_player.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT ;
			}
		});
	}

	@Override
	public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
		super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
		// Entering picture-in-picture goes to full screen and hides the controls, so the small
		// window shows only the video. Leaving it reverses both.
		if (isInPictureInPictureMode){
			Log.d("ItemClicked Video: "," - - Entry Here");
			youtube_player.enterFullScreen();
			youtube_player.getPlayerUiController().showUi(false);
		}
		else{
			Log.d("ItemClicked Video: "," - - Exit Here");
			youtube_player.exitFullScreen();
			youtube_player.getPlayerUiController().showUi(true);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Released after super so the player's resources are freed once the activity is finished.
		youtube_player.release();
	}

}
