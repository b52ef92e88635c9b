/*
 * Binds DataItem videos to rows of the related-items layout, showing each title and a YouTube
 * thumbnail loaded with Picasso. The adapter does not navigate itself. A tap on a row forwards the
 * bound position to the RecyclerViewCallBack given in the constructor, and in VideoViewActivity
 * that callback opens the tapped video.
 */
package com.quadenix.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadenix.R;
import com.quadenix.callback.RecyclerViewCallBack;
import com.quadenix.pojo.videoslist.DataItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.SingleItemRowHolder> {

    /**
     * Held by reference, so the row count follows whatever list the caller passed in.
     */
    List<DataItem> itemsList;
    Context mContext;
    String str_cat_id, strIsVideoList;
    private RecyclerViewCallBack listener;


    public VideosAdapter(Context context, List<DataItem> itemsList,String str_cat_id, String strIsVideoList,
                     RecyclerViewCallBack listener) {
        this.itemsList = itemsList;
        this.mContext = context;
        this.str_cat_id = str_cat_id;
        this.strIsVideoList = strIsVideoList;
        this.listener =listener;

    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_videos_related_items, null);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {

        holder.tamil_title.setText(itemsList.get(i).getVideoTitle());

        // A non-empty id becomes the thumbnail path vi/<id>/0.jpg on YouTube's image host. For
        // example, id abc loads vi/abc/0.jpg. Items without an id show the launcher icon, and that
        // icon is also the error image when a download fails.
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

       holder.relate_layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // i is the position captured when this row was bound, and it is passed unchanged
                // to the callback.
                listener.OnItemClick(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Equals the size of the list passed to the constructor.
        return itemsList.size();
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        ImageView videos_thumb;
        TextView tamil_title;
        RelativeLayout relate_layout_item;

        public SingleItemRowHolder(View view) {
            super(view);


            this.relate_layout_item = view.findViewById(R.id.relate_layout_item);
            this.tamil_title = view.findViewById(R.id.tamil_title);
            this.videos_thumb = view.findViewById(R.id.videos_thumb);



        }

    }

}
