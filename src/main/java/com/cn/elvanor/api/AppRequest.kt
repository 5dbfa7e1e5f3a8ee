package com.cn.elvanor.api

import com.cn.elvanor.R
import com.cn.elvanor.config.AppContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The server and its settings (res/values/settings.xml): [getApi] for the index.php routes,
 * [getApi1] for the spot/ calls that post JSON bodies. Each call passes its own headers
 * (HeaderUtil.getHeaders() signed, HeaderUtil.getHeaders1() for spot/).
 */
object AppRequest {

    private val baseUrl: String
        get() = AppContext.getInstance().getString(R.string.api_base_url)

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
    }

    /** One server serves both the index.php routes and the spot/ calls. */
    private val service: Api by lazy {
        Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(Api::class.java)
    }

    fun getApi(): Api {
        return service
    }

    fun getApi1(): Api {
        return service
    }

    fun getVersion(): String {
        return AppContext.getInstance().getString(R.string.api_version)
    }

    fun getAppId(): String {
        return AppContext.getInstance().getString(R.string.app_id)
    }

    fun getApiKey(): String {
        return AppContext.getInstance().getString(R.string.api_key)
    }

    /**
     * 滑动验证页: its script hands the result to window.webplus.getSlideData.
     */
    fun getVerfiyUrl(): String {
        return getACCOUNTURL() + "?m=Mobile&c=Verify&a=slide"
    }

    /**
     * The PHP entry (…/index.php) that pages and the captcha image are loaded from.
     */
    fun getACCOUNTURL(): String {
        return baseUrl + "index.php"
    }
}
