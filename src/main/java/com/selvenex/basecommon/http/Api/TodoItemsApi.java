/*
 * Fetches the reminder list for one user, chosen by the userId query parameter, as an HttpResponse
 * stream.
 */
package com.selvenex.basecommon.http.Api;

import com.selvenex.basecommon.http.retrofit.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TodoItemsApi {
    @GET("/api/reminders/selectRemindersList")
    Observable<HttpResponse> getTodoItems(@Query("userId") int userId);

}
