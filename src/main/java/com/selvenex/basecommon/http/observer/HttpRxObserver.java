/*
 * Adapts RxJava's Observer to three callbacks: onSubscribe passes the Disposable to onStart, and
 * each onNext goes to onSuccess. onError maps every Throwable to an ApiException with a
 * user-facing Chinese message before calling the abstract onError overload. onComplete does
 * nothing.
 */
package com.selvenex.basecommon.http.observer;

import com.google.gson.JsonParseException;
import com.selvenex.basecommon.http.exception.ApiException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of a request. Subclasses get onStart, onSuccess with the result, and onError with an
 * ApiException whatever went wrong.
 */
public abstract class HttpRxObserver<T> implements Observer<T> {

    private String tag;

    public HttpRxObserver() {
    }

    public HttpRxObserver(String tag) {
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Checked first, so an ApiException from ServerResultFunction keeps the server's own code
        // and message.
        if (e instanceof ApiException) {
            // The cast selects the abstract onError(ApiException) overload rather than recursing
            // into this method.
            onError((ApiException) e);
        } else if (e instanceof HttpException) {
            // HTTP errors keep their status code: a 404 reply becomes code 404 with the code in
            // the message. All later branches use -1.
            int code = ((HttpException) e).code();
            onError(new ApiException(e, code, "网络错误(" + code + ")"));
        } else if (e instanceof SocketTimeoutException) {
            onError(new ApiException(e, -1, "网络连接超时"));
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            onError(new ApiException(e, -1, "网络连接失败"));
        } else if (e instanceof JsonParseException) {
            onError(new ApiException(e, -1, "数据解析错误"));
        } else {
            onError(new ApiException(e, -1, "请求失败：" + e.getMessage()));
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onStart(Disposable d);

    protected abstract void onError(ApiException e);

    protected abstract void onSuccess(T response);
}
