/*
 * Shows the videos of one category chosen on the previous screen. onCreate reads the category id
 * and name from the launching intent, puts the name into a custom action bar view, sets up
 * StartApp interstitials and then calls getVideoList. getVideoList sends the category id to the
 * video-list endpoint asynchronously; when a response body arrives, it stores the list in
 * videoList and attaches a VideosListAdapter that reports taps back to this activity. OnItemClick
 * looks up the tapped row in videoList and opens PreviewViewActivity with that video's id and
 * title plus the category id.
 */
package com.quadenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadenix.adapter.VideosListAdapter;
import com.quadenix.api.APIClient;
import com.quadenix.api.APIInterface;
import com.quadenix.callback.RecyclerViewCallBack;
import com.quadenix.pojo.videoslist.DataItem;
import com.quadenix.pojo.videoslist.VideosResponse;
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

public class ListViewActivity extends AppCompatActivity implements RecyclerViewCallBack {

	RecyclerView recycler_lists_view;
	List<DataItem> videoList;
	/**
	 * Both are replaced in onCreate by intent extras, which are null when absent; the later ""+
	 * concatenations turn null into the text "null".
	 */
	String str_cat_id = "", str_cat_name = "";

	TextView txt_category;
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_view);
		StartAppSDK.setTestAdsEnabled(false);
		getSupportActionBar();
		View v = getLayoutInflater().inflate(R.layout.categories_name_layout, null);
		// setDisplayOptions(int) replaces every display option, so only the custom view is shown
		// and not the default title.
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		getSupportActionBar().setCustomView(v, layoutParams);



		// Must run before getVideoList, because the request parameter is built from str_cat_id.
		str_cat_id = getIntent().getStringExtra("category_id");
		str_cat_name = getIntent().getStringExtra("category_name");


		TextView txt_cat_title = v.findViewById(R.id.categories_title);
		txt_cat_title.setText(""+str_cat_name);
		recycler_lists_view = findViewById(R.id.recycler_lists_view);


		StartAppSDK.init(ListViewActivity.this, getApplication().getString(R.string.startAppId), false);
		StartAppAd.enableAutoInterstitial();
		// Asks the SDK to let two activities pass between automatic interstitials.
		StartAppAd.setAutoInterstitialPreferences(new AutoInterstitialPreferences().setActivitiesBetweenAds(2));

		getVideoList();
	}
	/**
	 * Shows the interstitial if one is loaded; otherwise it shows a toast and opens the preview
	 * for the given row directly, using the same extras as OnItemClick.
	 */
	private void startAppAd(int position) {
		if (startAppAd.isReady()) {
			startAppAd.showAd();

		} else {
			Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
			Intent in = new Intent(ListViewActivity.this, PreviewViewActivity.class);
			in.putExtra("video_id", ""+   videoList.get(position).getYoutubeVideoId());
			in.putExtra("video_title", ""+videoList.get(position).getVideoTitle());
			in.putExtra("category_id", ""+str_cat_id);
			startActivity(in);
		}
	}
	public void getVideoList(){

		// A fresh Retrofit proxy is created for each request from the client that APIClient
		// supplies.
		APIInterface apiInterface = APIClient.getClient(getApplicationContext()).create(APIInterface.class);
		Map<String, String> objectMap = new HashMap<>();
		objectMap.put("category_id", ""+str_cat_id);
		final Call<VideosResponse> call = apiInterface.getVideoLists("/111/blouse_tamil_videos_api.php",objectMap);
		// enqueue returns at once, and on Android Retrofit delivers the callback on the main
		// thread, so onResponse may touch views directly.
		call.enqueue(new Callback<VideosResponse>() {
			@Override
			public void onResponse(Call<VideosResponse> call, Response<VideosResponse> response) {

				// Reset before the body check, so after a bodyless response videoList is an empty
				// list rather than null, and the recycler keeps whatever adapter it already had.
				videoList = new ArrayList<DataItem>();
				// an error response has no body
				if (response.body() == null) {
					return;
				}
				videoList = response.body().getData();

				// The adapter is given the same list object that OnItemClick indexes, so the row
				// positions it reports match videoList entries.
				VideosListAdapter adapter = new VideosListAdapter(ListViewActivity.this,videoList,str_cat_id,"list",ListViewActivity.this);
				Context context = getApplicationContext();
				RecyclerView.LayoutManager layoutmanager = new LinearLayoutManager(context);
				recycler_lists_view.setLayoutManager(layoutmanager);
				recycler_lists_view.setHasFixedSize(true);
				recycler_lists_view.setAdapter(adapter);
			}

			// A network failure leaves the screen as it was and shows no message.
			@Override
			public void onFailure(Call<VideosResponse> call, Throwable t) {

			}
		});

	}


	@Override
	public void OnItemClick(int position) {
		Log.d("ItemClicked List: "," - - "+position);
		Intent in = new Intent(ListViewActivity.this, PreviewViewActivity.class);
		// Each extra is forced to a String with ""+, so the receiving screen reads all three with
		// getStringExtra.
		in.putExtra("video_id", ""+   videoList.get(position).getYoutubeVideoId());
		in.putExtra("video_title", ""+videoList.get(position).getVideoTitle());
		in.putExtra("category_id", ""+str_cat_id);
		startActivity(in);
	}
}
