// Stand-in for the video-editor module's RetrofitWrapper: Retrofit + Gson on the app's backend (System property "lingouu.baseUrl", default http://127.0.0.1:8080/).
package com.marvhong.videoeditor.http;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitWrapper {
    private static final RetrofitWrapper INSTANCE = new RetrofitWrapper();
    private String baseUrl;
    private Retrofit retrofit;

    public static RetrofitWrapper getInstance() { return INSTANCE; }

    /** The base URL is read on each call, so a test may point it at another port. */
    public synchronized <T> T create(Class<T> service) {
        String url = System.getProperty("lingouu.baseUrl", "http://127.0.0.1:8080/");
        if (!url.equals(baseUrl)) {
            baseUrl = url;
            // Callbacks run on the main thread, as Retrofit does on Android.
            Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post).build();
        }
        return retrofit.create(service);
    }
}
