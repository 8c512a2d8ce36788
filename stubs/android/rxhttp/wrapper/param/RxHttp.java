/*
 * Replacement for RxHttp (not served by any registry here): the form post that the app makes,
 * done for real on OkHttp, Gson and RxJava 3. The base address is ApiConfig.baseUrl unless the
 * system property "rxhttp.baseUrl" points it elsewhere.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import tool.osadiw.rule.entity.ApiConfig;

public class RxHttp {

    private static final OkHttpClient client = new OkHttpClient();

    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();

    private RxHttp(String url) {
        this.url = url;
    }

    /**
     * Unlike RxHttp, an absolute http path is still appended to the base.
     */
    public static RxHttp postForm(String path) {
        return new RxHttp(System.getProperty("rxhttp.baseUrl", ApiConfig.baseUrl) + path);
    }

    public RxHttp add(String key, Object value) {
        if (value != null) {
            form.add(key, String.valueOf(value));
        }
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        Request request = new Request.Builder().url(url).post(form.build()).build();
        return Observable.fromCallable(() -> {
            try (Response response = client.newCall(request).execute()) {
                // A failed status gives a plain IOException here; RxHttp throws its
                // HttpStatusCodeException.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                return new Gson().fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io());
    }
}
