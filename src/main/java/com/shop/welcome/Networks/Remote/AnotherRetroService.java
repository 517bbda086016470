/*
 * Declares one Retrofit endpoint: it posts the category as a form field to the about script and
 * returns a call that yields the about-us model.
 */
package com.shop.welcome.Networks.Remote;

import com.shop.welcome.Networks.Model.AboutUsModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AnotherRetroService {
    @FormUrlEncoded
    @POST("/api/about.php")
    Call<AboutUsModel>aboutUs(@Field("category")String category);
}
