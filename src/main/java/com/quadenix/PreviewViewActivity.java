/*
 * Shows one video's thumbnail and title above a list of the videos in the same category. onCreate
 * reads the video id, title and category id from the launching intent, builds the thumbnail URL
 * from the video id, and makes a tap on the thumbnail open VideoViewActivity with those three
 * extras. getVideoList then calls the same endpoint and parameter that ListViewActivity uses,
 * stores the result in videoList, and attaches a VideosAdapter in "video" mode that reports taps
 * to this activity. OnItemClick opens RelatedViewActivity for the tapped video.
 */
package com.quadenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.squareup.picasso.Picasso;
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

public class PreviewViewActivity extends AppCompatActivity implements RecyclerViewCallBack {

	ImageView preview_tamil;
	TextView tamil_title;
	/**
	 * Filled from intent extras in onCreate and null when an extra is missing; they are forwarded
	 * to the next screens as strings.
	 */
	String video_id, video_title, category_id;
	RecyclerView recycler_view_list;
	/**
	 * Kept as a field so it outlives the callback that creates it.
	 */
	VideosAdapter adapter;
	List<DataItem> videoList;
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview_view);
		StartAppSDK.setTestAdsEnabled(false);

		Intent in = getIntent();
		video_id = in.getStringExtra("video_id");
		video_title = in.getStringExtra("video_title");
		category_id = in.getStringExtra("category_id");

		preview_tamil = findViewById(R.id.preview_tamil);
		tamil_title = findViewById(R.id.tamil_title);
		recycler_view_list = findViewById(R.id.recycler_view_list);

		// The ""+ concatenation makes a missing title show as the text "null" instead of an empty
		// view.
		tamil_title.setText(""+video_title);

		StartAppSDK.init(PreviewViewActivity.this, getApplication().getString(R.string.startAppId), false);
		StartAppAd.enableAutoInterstitial();
		StartAppAd.setAutoInterstitialPreferences(new AutoInterstitialPreferences().setActivitiesBetweenAds(2));
		String thumbnail_url = "https://img.youtube.com/vi/"+ video_id +"/0.jpg";
		Log.d("YouTube Video items : "," - - "+thumbnail_url);
		Picasso.get().load(thumbnail_url).error(getResources().getDrawable(R.mipmap.ic_launcher)).into(preview_tamil);
		// The listener reads the fields when the tap happens, so it sends whatever values onCreate
		// stored.
		preview_tamil.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(PreviewViewActivity.this, VideoViewActivity.class);
				in.putExtra("video_id", ""+video_id);
				in.putExtra("video_title", ""+video_title);
				in.putExtra("category_id", ""+category_id);
				startActivity(in);
			}
		});
		// Runs after category_id is read, because the request parameter is built from it.
		getVideoList();
	}

	/**
	 * Shows the interstitial if one is loaded; otherwise it shows a toast and opens
	 * RelatedViewActivity for this row, with the same extras as OnItemClick.
	 */
	private void startAppAd(int position) {
		if (startAppAd.isReady()) {
			startAppAd.showAd();

		} else {
			Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
			Intent in = new Intent(PreviewViewActivity.this, RelatedViewActivity.class);
			in.putExtra("video_id", ""+   videoList.get(position).getYoutubeVideoId());
			in.putExtra("video_title", ""+videoList.get(position).getVideoTitle());
			in.putExtra("category_id", ""+videoList.get(position).getCategoryId());
			startActivity(in);
		}
	}

	public void getVideoList(){
		APIInterface apiInterface = APIClient.getClient(getApplicationContext()).create(APIInterface.class);
		Map<String, String> objectMap = new HashMap<>();
		// category_id is this screen's category from the intent; a null value is sent as "null".
		objectMap.put("category_id", ""+category_id);

		final Call<VideosResponse> call = apiInterface.getVideoLists("/111/blouse_tamil_videos_api.php",objectMap);
		call.enqueue(new Callback<VideosResponse>() {
			@Override
			public void onResponse(Call<VideosResponse> call, Response<VideosResponse> response) {

				// Reset before the body check so that after a bodyless response videoList is empty
				// rather than null.
				videoList = new ArrayList<DataItem>();
				// an error response has no body
				if (response.body() == null) {
					return;
				}
				videoList = response.body().getData();

				// The adapter shares the videoList object, so positions passed to OnItemClick
				// index the same entries.
				adapter = new VideosAdapter(PreviewViewActivity.this,videoList,category_id,"video",PreviewViewActivity.this);
				Context context = getApplicationContext();
				RecyclerView.LayoutManager layoutmanager = new LinearLayoutManager(context);
				recycler_view_list.setLayoutManager(layoutmanager);
				recycler_view_list.setHasFixedSize(true);
				recycler_view_list.setAdapter(adapter);
			}

			// A failed request leaves the list empty on screen and shows no message.
			@Override
			public void onFailure(Call<VideosResponse> call, Throwable t) {

			}
		});

	}
	/**
	 * Adds nothing beyond the superclass teardown.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		}



	@Override
	public void OnItemClick(int position) {
		Log.d("ItemClicked Video: "," - - "+position);
		Intent in = new Intent(PreviewViewActivity.this, RelatedViewActivity.class);
		// The id and title come from the tapped list entry, not from this screen's own video.
		in.putExtra("video_id", ""+   videoList.get(position).getYoutubeVideoId());
		in.putExtra("video_title", ""+videoList.get(position).getVideoTitle());
		// The category id is taken from the tapped item rather than this screen's category_id, so
		// the next screen gets the item's own category.
		in.putExtra("category_id", ""+videoList.get(position).getCategoryId());
		startActivity(in);
	}
}
