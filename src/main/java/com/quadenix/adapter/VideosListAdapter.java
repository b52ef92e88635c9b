/*
 * Binds DataItem videos to rows of the video-list layout, showing each title and a YouTube
 * thumbnail loaded with Picasso. Unlike VideosAdapter, it handles taps itself. When it was built
 * in "list" mode, a tap opens PreviewViewActivity with the tapped video's id and title and the
 * adapter's own category id. In any other mode, taps do nothing.
 */
package com.quadenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadenix.PreviewViewActivity;
import com.quadenix.R;
import com.quadenix.callback.RecyclerViewCallBack;
import com.quadenix.pojo.videoslist.DataItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideosListAdapter extends RecyclerView.Adapter<VideosListAdapter.SingleItemRowHolder> {

    List<DataItem> itemsList;
    Context mContext;
    /**
     * str_cat_id is copied into every preview Intent. strIsVideoList decides whether taps
     * navigate, and only the exact value "list" does.
     */
    String str_cat_id, strIsVideoList;
    private RecyclerViewCallBack listener;


    public VideosListAdapter(Context context, List<DataItem> itemsList,String str_cat_id, String strIsVideoList,
                             RecyclerViewCallBack listener) {
        this.itemsList = itemsList;
        this.mContext = context;
        this.str_cat_id = str_cat_id;
        this.strIsVideoList = strIsVideoList;
        this.listener =listener;

    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_videos_list_item, null);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {

        holder.tamil_title.setText(itemsList.get(i).getVideoTitle());

        // Builds the thumbnail path vi/<id>/0.jpg on YouTube's image host from the video id. Items
        // with an empty id fall back to the launcher icon, which also serves as the error image if
        // loading fails.
        if (!itemsList.get(i).getYoutubeVideoId().isEmpty() && !itemsList.get(i).getYoutubeVideoId().equals("")) {

            String imgURL = "https://img.youtube.com/vi/" + itemsList.get(i).getYoutubeVideoId() + "/0.jpg";
            Log.d("YouTube Video items : ", " - - " + imgURL);
            Picasso.get().load(imgURL)
                    .error(mContext.getResources().getDrawable(R.mipmap.ic_launcher))
                    .into(holder.videos_thumb);
        } else {
            Picasso.get().load(R.mipmap.ic_launcher)
                    .error(mContext.getResources().getDrawable(R.mipmap.ic_launcher))
                    .into(holder.videos_thumb);
        }

       holder.video_layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any mode other than "list" makes the tap a no-op.
                if(strIsVideoList.equals("list")){
                    Intent intent = new Intent(mContext, PreviewViewActivity.class);
                    intent.putExtra("video_id", "" + itemsList.get(i).getYoutubeVideoId());
                    intent.putExtra("video_title", "" + itemsList.get(i).getVideoTitle());
                    // The category comes from the adapter, not from the item, so every row sends
                    // the same category id.
                    intent.putExtra("category_id", "" + str_cat_id);
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Matches the size of the list passed to the constructor, which is held by reference.
        return itemsList.size();
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        ImageView videos_thumb;
        TextView tamil_title;
        RelativeLayout video_layout_item;

        public SingleItemRowHolder(View view) {
            super(view);


            this.video_layout_item = view.findViewById(R.id.video_layout_item);
            this.tamil_title = view.findViewById(R.id.tamil_title);
            this.videos_thumb = view.findViewById(R.id.videos_thumb);



        }

    }

}
