// Stand-in for the private HTTP library com.zzxy.httplibrary, not served by any registry: only the members this app calls.
package com.zzxy.httplibrary;

import java.util.function.Supplier;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Makes Retrofit services for the app's server; the base URL comes from the supplier the app sets. */
public final class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();
    private Supplier<String> baseUrl = () -> System.getProperty("walk.baseUrl", "http://127.0.0.1:8787/");
    private Retrofit retrofit;

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setBaseUrl(Supplier<String> baseUrl) {
        this.baseUrl = baseUrl;
    }

    public synchronized <T> T create(Class<T> service) {
        String url = baseUrl.get();
        if (!url.endsWith("/")) url += "/";
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            retrofit = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit.create(service);
    }
}
