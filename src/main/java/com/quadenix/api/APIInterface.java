/*
 * Retrofit service declaring two GET requests whose responses are parsed into category and video
 * list objects.
 */
package com.quadenix.api;

import com.quadenix.pojo.categories.CategoriesResponse;
import com.quadenix.pojo.videoslist.VideosResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface APIInterface {

    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root, dropping
     * any path in the base URL.
     */
    @GET("/111/blouse_tamil_categories_api.php")
    Call<CategoriesResponse> getCategory();
    /**
     * Each caller passes the full request URL, and each map entry is added as a query parameter.
     */
    @GET
    Call<VideosResponse> getVideoLists(@Url String url, @QueryMap Map<String, String> params);


}
