/*
 * Retrofit GET of the base URL's samparksetu path, returning a raw JSON array.
 */
package brilaren.com.quickinfo.Api;

import com.google.gson.JsonArray;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiInterface {

    @GET("samparksetu")
    Call<JsonArray> getSamparksetu();
}
