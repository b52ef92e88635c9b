/*
 * Plays one YouTube video chosen on the previous screen and lists more videos of the same category
 * below it. onCreate copies the video id, title and category extras into fields, binds the views,
 * configures StartApp auto interstitials and registers player listeners, then calls getVideoList.
 * The onReady listener reads the stored video_id, so the video starts only once the embedded
 * player is ready. getVideoList fills the shared videoList from an asynchronous Retrofit callback
 * and installs a VideosAdapter that reports row taps back to OnItemClick. OnItemClick looks up the
 * tapped item by position and opens RelatedViewActivity with the same extra keys this screen
 * reads.
 */
package com.quadenix;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadenix.adapter.VideosAdapter;
import com.quadenix.api.APIClient;
import com.quadenix.api.APIInterface;
import com.quadenix.callback.RecyclerViewCallBack;
import com.quadenix.pojo.videoslist.DataItem;
import com.quadenix.pojo.videoslist.VideosResponse;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.startapp.sdk.adsbase.AutoInterstitialPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoViewActivity extends AppCompatActivity implements RecyclerViewCallBack {

    TextView tamil_title;
    YouTubePlayerView youtube_player;

    RecyclerView recycler_view_list;

    /**
     * Assigned only inside the getVideoList response callback. OnItemClick and startAppAd index
     * into it by adapter position.
     */
    List<DataItem> videoList;
    VideosAdapter adapter;
    /**
     * Filled from the launching Intent in onCreate. category_id is also the filter parameter sent
     * by getVideoList.
     */
    String category_id, video_id, video_title;

    private StartAppAd startAppAd ;

    {
        // Instance initializers run during construction, so the ad object exists and is bound to
        // this activity before onCreate.
        startAppAd= new StartAppAd(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);

        // Serves live rather than test ads.
        StartAppSDK.setTestAdsEnabled(false);
        //get data from previous activity
        Intent intent = getIntent();
        video_id = intent.getStringExtra("video_id");
        video_title = intent.getStringExtra("video_title");
        category_id = intent.getStringExtra("category_id");


        tamil_title = findViewById(R.id.tamil_title);
        youtube_player = findViewById(R.id.youtube_player);
        recycler_view_list = findViewById(R.id.recycler_view_list);

        // Lets the player follow this activity's lifecycle events. onDestroy still releases it
        // explicitly.
        getLifecycle().addObserver(youtube_player);

        // The "" + concatenation shows the text "null" when the title extra is absent, instead of
        // passing null to setText.
        tamil_title.setText("" + video_title);


        StartAppSDK.init(this,  getApplication().getString(R.string.startAppId), false);
        // Auto interstitials are spaced two activity transitions apart rather than shown on every
        // screen change.
        StartAppAd.enableAutoInterstitial();
        StartAppAd.setAutoInterstitialPreferences(new AutoInterstitialPreferences()
               .setActivitiesBetweenAds(2));


        // Only onReady adds behaviour. The other overrides just defer to the base listener.
        youtube_player.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onApiChange(YouTubePlayer youTubePlayer) {
                super.onApiChange(youTubePlayer);
            }

            @Override
            public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
                super.onError(youTubePlayer, error);
            }

            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);
                // An empty id leaves the player idle. Otherwise playback starts at second 0.
                if(!video_id.isEmpty())
                {
                    youTubePlayer.loadVideo(video_id, 0);
                }
                Log.d("ItemClicked Ready: ", " - - Here ");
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
        youtube_player.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {

                Log.d("ItemClicked Video: ", " - - Entry Here ");
                // Entering full screen forces landscape and stretches the player to its parent.
                // The exit handler restores portrait and wrap-content height.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                youtube_player.getLayoutParams().height = LinearLayout.LayoutParams.FILL_PARENT;
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                Log.d("ItemClicked Video: ", " - - Exit Here");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                youtube_player.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
        });

        getVideoList();
    }

    /**
     * Shows the interstitial if it has finished loading, and does nothing more in that case. If
     * not, it shows a toast and opens RelatedViewActivity for the item at position, with the same
     * three extras as OnItemClick.
     */
    private void startAppAd(int position) {

        if (startAppAd.isReady()) {
            startAppAd.showAd();
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(VideoViewActivity.this, RelatedViewActivity.class);
            intent.putExtra("video_id", "" + videoList.get(position).getYoutubeVideoId());
            intent.putExtra("video_title", "" + videoList.get(position).getVideoTitle());
            intent.putExtra("category_id", "" + videoList.get(position).getCategoryId());
            startActivity(intent);
        }
    }

    private void addFullScreenListenerToPlayer() {
    }

    /**
     * Requests the video list for category_id. The RecyclerView stays empty until onResponse runs
     * on the callback.
     */
    public void getVideoList(){
        APIInterface apiInterface = APIClient.getClient(getApplicationContext()).create(APIInterface.class);
        Map<String, String> params = new HashMap<>();
        // A missing category is sent as the string "null" because of the "" + concatenation.
        params.put("category_id", "" + category_id);
        Call<VideosResponse> call = apiInterface.getVideoLists("/111/blouse_tamil_videos_api.php", params);
        call.enqueue(new Callback<VideosResponse>() {
            @Override
            public void onResponse(Call<VideosResponse> call, Response<VideosResponse> response) {

                // The list is reset first, so a reply without a body leaves an empty list rather
                // than a previous one.
                videoList = new ArrayList<>();

                // an error response has no body
                if (response.body() == null) {
                    return;
                }
                videoList = response.body().getData();
                // This activity is passed both as the context and as the RecyclerViewCallBack, so
                // row taps arrive in OnItemClick.
                adapter = new VideosAdapter(VideoViewActivity.this, videoList, category_id, "video",VideoViewActivity.this);

                Context context= getApplicationContext();
                LinearLayoutManager manager=new LinearLayoutManager(context);

                recycler_view_list.setLayoutManager(manager);
                // Declares that content changes do not resize the RecyclerView, so it can skip
                // full relayouts on updates.
                recycler_view_list.setHasFixedSize(true);
                recycler_view_list.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<VideosResponse> call, Throwable t) {
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the embedded player's resources once the activity is gone.
        youtube_player.release();
    }


    @Override
    public void OnItemClick(int position) {
        Log.d("ItemClicked Video: ", " - - " + position);

        Intent intent = new Intent(VideoViewActivity.this, RelatedViewActivity.class);
        intent.putExtra("video_id", "" + videoList.get(position).getYoutubeVideoId());
        intent.putExtra("video_title", "" + videoList.get(position).getVideoTitle());
        intent.putExtra("category_id", "" + videoList.get(position).getCategoryId());
        startActivity(intent);
    }
}
