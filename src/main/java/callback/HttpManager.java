/*
 * Owns the single OkHttp and Retrofit stack behind ApiService. A lazily created instance builds an
 * OkHttpClient with an in-memory per-host cookie jar, 20-second timeouts and a logging interceptor
 * that adds Content-Type and Authorization headers, then creates ApiService from it. sendRequest
 * records each observer under its context as a tag and runs the request on io, delivering results
 * on the main thread, and cancelRequest disposes everything recorded under a tag. rebuildClient
 * swaps in a new client and ApiService but keeps the cookies and tags, whereas reset discards the
 * whole instance.
 */
package callback;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.draritor.escortservice.application.MyApplication;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import api.ApiCalls;
import api.ApiService;

import app.setup.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tagmap.TagObserverMap;

import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求管理类
 * 使用单例模式
 * 私有化构造方法
 */

public class HttpManager {

    private Retrofit retrofit;
    /**
     * Passed to retry, so a failed request is subscribed once more. A value of 1 gives two
     * attempts in total before BaseObserver.onError runs.
     */
    private int retryCount = 1;//请求失败后的重试次数
    private Context context;
    private OkHttpClient.Builder clientBuilder;
    private TagObserverMap<Object, BaseObserver> tagObserverMap;


    /**
     * Both cookie jars built in this class share this map, so rebuildClient keeps the cookies. A
     * new instance created by reset starts with none.
     */
    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

    private static HttpManager instance;
    private ApiService apiService;

    private HttpManager() {
        context = MyApplication.getInstance().getApplicationContext();
        //设置okhttp
        clientBuilder = new OkHttpClient.Builder();
        // Each response replaces the host's whole cookie list with that response's cookies,
        // without merging earlier ones. loadForRequest returns every stored cookie for the host
        // regardless of path.
        clientBuilder.cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> newCookies) {
                // 按host保存在内存中
                cookieStore.put(url.host(), newCookies);

            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                //加载该host的cookie
                List<Cookie> cookies = cookieStore.get(url.host());
                // 没有时返回空列表
                return cookies != null ? cookies : new ArrayList<Cookie>();
            }
        });
        clientBuilder.connectTimeout(20, TimeUnit.SECONDS);
        clientBuilder.readTimeout(20, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(20, TimeUnit.SECONDS);

        // The Authorization value is read from AppManager once, while the client is being built. A
        // later token change reaches requests only after rebuildClient or reset.
        LoggingInterceptor logging = new LoggingInterceptor.Builder()
                .setLevel(Level.BASIC)
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", AppManager.getInstance().getToken())
                .log(Platform.INFO)
                .request("Request")
                .response("Response")
                .build();
        clientBuilder.addInterceptor(logging);
        clientBuilder.retryOnConnectionFailure(true);
        retrofit = new Retrofit.Builder()
                .client(clientBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiCalls.baseUrl)
                .build();
        apiService = retrofit.create(ApiService.class);
        //按标记记录观察者，以便取消请求
        initTagMap();

    }

    /**
     * 获取单例
     */
    public static HttpManager getInstance() {
        // Created lazily on first use, and the constructor needs the MyApplication instance to
        // exist already.
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /**
     * Replaces the instance without disposing tracked observers. The new instance has an empty tag
     * map and cookie store, so earlier requests can no longer be cancelled through cancelRequest.
     */
    public static void reset() {
        instance = new HttpManager();
    }

    /**
     * 初始化TagMap
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initTagMap() {
        tagObserverMap = new TagObserverMap<Object, BaseObserver>();
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void cancelRequest(Object tag) {
        if (tagObserverMap.isEmpty()) {
            return;
        }

        if (tagObserverMap.get(tag) == null) {
            return;
        }

        // Each observer that is still running is disposed, which stops its callbacks. The tag is
        // then removed, so a later call for the same tag returns at the null check.
        for (BaseObserver baseObserver : tagObserverMap.get(tag)) {
            if (!baseObserver.isDisposed()) {
                baseObserver.dispose();
            }
        }
        tagObserverMap.remove(tag);
    }

    public ApiService getApiService() {
        return apiService;
    }

    public <T> void sendRequest(Context context, Observable<T> observable, DisposableObserver<T> baseObserver) {
        // The cast means only BaseObserver instances can be passed, and anything else throws
        // before the request is subscribed. The context also serves as the tag for cancelRequest.
        tagObserverMap.put(context, (BaseObserver) baseObserver);
        // Network work runs on io and results are delivered on the main thread, where BaseObserver
        // shows toasts and starts activities.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(retryCount)
                .subscribe(baseObserver);
    }

    /**
     * Builds a fresh client and ApiService using the current token. Callers still holding the
     * earlier ApiService keep using the old client.
     */
    public void rebuildClient() {
        clientBuilder = new OkHttpClient.Builder();
        clientBuilder.cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> newCookies) {
                // 按host保存在内存中
                cookieStore.put(url.host(), newCookies);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                //加载该host的cookie
                List<Cookie> cookies = cookieStore.get(url.host());
                // 没有时返回空列表
                return cookies != null ? cookies : new ArrayList<Cookie>();
            }
        });
        clientBuilder.connectTimeout(20, TimeUnit.SECONDS);
        clientBuilder.readTimeout(20, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(20, TimeUnit.SECONDS);
        LoggingInterceptor logging = new LoggingInterceptor.Builder()
                .setLevel(Level.BASIC)
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", AppManager.getInstance().getToken())
                .log(Platform.INFO)
                .request("Request")
                .response("Response")
                .build();
        clientBuilder.addInterceptor(logging);
        retrofit = new Retrofit.Builder()
                .client(clientBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiCalls.baseUrl)
                .build();
        apiService = retrofit.create(ApiService.class);
    }
}
