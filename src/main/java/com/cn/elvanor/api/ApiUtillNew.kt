/*
 * Subscribes to a Retrofit observable on the io scheduler and delivers each parsed reply to the
 * callback on the Android main thread. Failures never reach the callback: they are logged under
 * this class's tag, and an open SYSDiaLogUtils progress dialog is dismissed. The returned
 * Subscription lets the caller unsubscribe.
 */
package com.cn.elvanor.api

import android.util.Log
import com.cn.elvanor.api.bean.BaseResponse
import com.fingerth.supdialogutils.SYSDiaLogUtils
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The same as [ApiUtill], for the spot/ calls of [AppRequest.getApi1].
 */
class ApiUtillNew {

    companion object {
        private const val TAG = "ApiUtillNew"
        /**
         * Kotlin's lazy is synchronized by default, so the one shared instance is created once, on
         * the first getInstance call, even with concurrent callers.
         */
        private val apiUtillNew: ApiUtillNew by lazy { ApiUtillNew() }

        fun getInstance(): ApiUtillNew {
            return apiUtillNew
        }
    }

    fun getApi(observable: Observable<out BaseResponse>, callback: (BaseResponse) -> Unit): Subscription {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<BaseResponse>() {
                    override fun onNext(t: BaseResponse) {
                        callback(t)
                    }

                    override fun onError(e: Throwable) {
                        Log.e(TAG, "request failed: $e")
                        e.printStackTrace()
                        SYSDiaLogUtils.dismissProgress()
                    }

                    override fun onCompleted() {
                    }
                })
    }
}
