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
 * Runs a request of [AppRequest.getApi] off the main thread and hands the parsed reply, whatever
 * its status, to the callback on the main thread. A failed request (no connection, bad reply) is
 * logged, and a progress dialog that waits for it is closed.
 */
class ApiUtill {

    companion object {
        private const val TAG = "ApiUtill"
        private val apiUtill: ApiUtill by lazy { ApiUtill() }

        fun getInstance(): ApiUtill {
            return apiUtill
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
