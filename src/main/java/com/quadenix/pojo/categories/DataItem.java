/*
 * Gson-mapped category record: @SerializedName binds the snake_case JSON keys cat_image, cat_name
 * and cat_id to these fields, which are read and written through plain accessors.
 */
package com.quadenix.pojo.categories;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("cat_image")
	private String catImage;

	@SerializedName("cat_name")
	private String catName;

	/**
	 * A missing cat_id key leaves this int at its default of 0.
	 */
	@SerializedName("cat_id")
	private int catId;

	public void setCatImage(String catImage){
		this.catImage = catImage;
	}

	public String getCatImage(){
		return catImage;
	}

	public void setCatName(String catName){
		this.catName = catName;
	}

	public String getCatName(){
		return catName;
	}

	public void setCatId(int catId){
		this.catId = catId;
	}

	public int getCatId(){
		return catId;
	}
}
