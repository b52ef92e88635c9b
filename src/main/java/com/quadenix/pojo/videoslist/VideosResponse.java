package com.quadenix.pojo.videoslist;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VideosResponse{

	@SerializedName("data")
	private List<DataItem> data;

	public List<DataItem> getData(){
		return data;
	}
}
