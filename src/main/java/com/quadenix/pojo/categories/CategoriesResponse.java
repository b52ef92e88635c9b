package com.quadenix.pojo.categories;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CategoriesResponse{

	@SerializedName("data")
	private List<DataItem> data;

	public List<DataItem> getData(){
		return data;
	}
}
