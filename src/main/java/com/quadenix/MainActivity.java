/*
 * Home screen that lists video categories and opens the chosen category's video list. onCreate
 * sets up StartApp with its splash disabled, starts the category request, and registers a row
 * click listener that opens ListViewActivity with the category id and name, which are the two
 * extras that screen reads. getCategoryData fetches the categories asynchronously; on a response
 * with a body, it stores them in categoryList and sets a CustomAdapter over that same list.
 * CustomAdapter draws one image row per category. The click listener and the adapter both read
 * categoryList by position.
 */
package com.quadenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quadenix.api.APIClient;
import com.quadenix.api.APIInterface;
import com.quadenix.pojo.categories.CategoriesResponse;
import com.quadenix.pojo.categories.DataItem;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

	ListView categories_list_view;
	/**
	 * Rows exist only once an adapter built from this list is set, so a row click always finds it
	 * non-null.
	 */
	List<DataItem> categoryList;
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		StartAppSDK.setTestAdsEnabled(false);
		// Called before StartAppSDK.init so the splash ad is off when the SDK starts.
		StartAppAd.disableSplash();


		categories_list_view = findViewById(R.id.categories_list_view);
		StartAppSDK.init(MainActivity.this, getApplication().getString(R.string.startAppId), false);
		getCategoryData();

		// The listener can be registered after the request starts, because the list has no rows to
		// tap until onResponse sets the adapter.
		categories_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Log.d("VideoCategory : "," - - "+categoryList.get(position).getCatId());
				Intent in = new Intent(MainActivity.this, ListViewActivity.class);

				in.putExtra("category_id", ""+ categoryList.get(position).getCatId());
				in.putExtra("category_name", ""+ categoryList.get(position).getCatName());
				startActivity(in);
			}
		});
	}


	public void getCategoryData(){

		APIInterface apiInterface = APIClient.getClient(getApplicationContext()).create(APIInterface.class);

		// The category request takes no parameters.
		final Call<CategoriesResponse> call = apiInterface.getCategory();
		call.enqueue(new Callback<CategoriesResponse>() {
			@Override
			public void onResponse(Call<CategoriesResponse> call, Response<CategoriesResponse> response) {

				// Reset first so that a bodyless error response leaves an empty list, not null,
				// and no adapter is set.
				categoryList = new ArrayList<DataItem>();
				// an error response has no body
				if (response.body() == null) {
					return;
				}
				categoryList = response.body().getData();

				CustomAdapter adapter = new CustomAdapter(MainActivity.this, categoryList);
				categories_list_view.setAdapter(adapter);
			}

			@Override
			public void onFailure(Call<CategoriesResponse> call, Throwable t) {

			}
		});

	}
	/**
	 * Backs the ListView with the category list, showing only each category's image; rows carry no
	 * text.
	 */
	private class CustomAdapter extends BaseAdapter{

		private LayoutInflater layoutInflater;
		private Context context;
		/**
		 * Holds the list passed in by the constructor and hides the activity's field of the same
		 * name.
		 */
		List<DataItem> categoryList;

		public CustomAdapter(Context context, List<DataItem> categoryList) {
			this.context = context;
			this.categoryList = categoryList;
			layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// One row per category; this list is never null here because onResponse only builds
			// the adapter after assigning a list.
			return categoryList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Reuses a recycled row when ListView supplies one; otherwise it inflates a new row
			// against the parent without attaching it, because ListView adds the row itself.
			if (convertView == null){
				convertView = layoutInflater.inflate(R.layout.main_categories_row_item,parent,false);
			}
			ImageView categories_image_view = convertView.findViewById(R.id.categories_image_view);

			// An empty image URL falls back to the launcher icon resource, so Picasso never
			// receives an empty path.
			if (categoryList.get(position).getCatImage().isEmpty() || categoryList.get(position).getCatImage().equals("")) {
				Picasso.get().load(R.mipmap.ic_launcher)
						.error(context.getResources().getDrawable(R.mipmap.ic_launcher))
						.into(categories_image_view);
			}else {
				// The error drawable replaces the image when the download or decode fails.
				Picasso.get().load(categoryList.get(position).getCatImage())
						.error(context.getResources().getDrawable(R.mipmap.ic_launcher))
						.into(categories_image_view);
			}

			return convertView;
		}
	}
	/**
	 * Shows the interstitial if one is loaded; otherwise it shows a toast and opens the category
	 * at this position, with the same extras the click listener sends.
	 */
	private void startAppAd(int position) {
		if (startAppAd.isReady()) {
			startAppAd.showAd();

		} else {
			Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
			Intent in = new Intent(MainActivity.this, ListViewActivity.class);
			in.putExtra("category_id", "" + categoryList.get(position).getCatId());
			in.putExtra("category_name", "" + categoryList.get(position).getCatName());
			startActivity(in);
		}
	}
}
