package com.selvenex.basecommon.http.observer;

import com.google.gson.Gson;
import com.selvenex.basecommon.http.exception.ApiException;
import com.selvenex.basecommon.http.retrofit.HttpResponse;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns an API call into what the observers get: the request runs on the io scheduler and the
 * result arrives on the main thread. getObservable emits the reply's data as JSON text (a text
 * as itself) and fails
 * with ApiException(code, message) when the reply is not ok. getObservableResult emits the whole
 * reply as JSON text, ok or not. With a LifecycleProvider the request ends at the given event.
 */
public class HttpRxObservable {

    public static Observable<Object> getObservable(Observable<HttpResponse> apiObservable) {
        return apiObservable.map(new ServerResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Object> getObservable(Observable<HttpResponse> apiObservable,
                                                   LifecycleProvider<ActivityEvent> lifecycle, ActivityEvent event) {
        return apiObservable.map(new ServerResultFunction())
                .compose(lifecycle.<Object>bindUntilEvent(event))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Object> getObservable(Observable<HttpResponse> apiObservable,
                                                   LifecycleProvider<FragmentEvent> lifecycle, FragmentEvent event) {
        return apiObservable.map(new ServerResultFunction())
                .compose(lifecycle.<Object>bindUntilEvent(event))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Object> getObservableResult(Observable<HttpResponse> apiObservable,
                                                         LifecycleProvider<ActivityEvent> lifecycle, ActivityEvent event) {
        return apiObservable.map(new Function<HttpResponse, Object>() {
                    @Override
                    public Object apply(HttpResponse response) {
                        return new Gson().toJson(response);
                    }
                })
                .compose(lifecycle.<Object>bindUntilEvent(event))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * ok → the data as JSON text ("null" when there is none), a text as it is; otherwise the server's code and
     * message as an ApiException.
     */
    private static class ServerResultFunction implements Function<HttpResponse, Object> {
        @Override
        public Object apply(HttpResponse response) throws Exception {
            if (!response.isOk()) {
                throw new ApiException(response.getCode(), response.getMessage());
            }
            Object data = response.getData();
            return data instanceof String ? data : new Gson().toJson(data);
        }
    }
}
