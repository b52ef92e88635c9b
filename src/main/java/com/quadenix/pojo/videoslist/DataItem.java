/*
 * Gson-mapped video record that binds the snake_case JSON keys named in each @SerializedName to a
 * video's image, title, category id, YouTube id and numeric id, all reached through plain getters
 * and setters.
 */
package com.quadenix.pojo.videoslist;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("video_image")
	private String videoImage;

	@SerializedName("category_id")
	private int categoryId;

	@SerializedName("video_title")
	private String videoTitle;

	/**
	 * Held as a String, separate from the numeric video_id below.
	 */
	@SerializedName("youtube_video_id")
	private String youtubeVideoId;

	/**
	 * As with category_id, a missing video_id key leaves this int at its default of 0.
	 */
	@SerializedName("video_id")
	private int videoId;

	public void setVideoImage(String videoImage){
		this.videoImage = videoImage;
	}

	public String getVideoImage(){
		return videoImage;
	}

	public void setCategoryId(int categoryId){
		this.categoryId = categoryId;
	}

	public int getCategoryId(){
		return categoryId;
	}

	public void setVideoTitle(String videoTitle){
		this.videoTitle = videoTitle;
	}

	public String getVideoTitle(){
		return videoTitle;
	}

	public void setYoutubeVideoId(String youtubeVideoId){
		this.youtubeVideoId = youtubeVideoId;
	}

	public String getYoutubeVideoId(){
		return youtubeVideoId;
	}

	public void setVideoId(int videoId){
		this.videoId = videoId;
	}

	public int getVideoId(){
		return videoId;
	}
}
