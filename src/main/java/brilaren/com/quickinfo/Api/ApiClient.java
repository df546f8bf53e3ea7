/*
 * Builds a new Retrofit per call, with its base URL from the system property quickinfo.url, else
 * localhost port 8080, and Gson parsing bodies.
 */
package brilaren.com.quickinfo.Api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static Retrofit getClientForApis() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("quickinfo.url", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
