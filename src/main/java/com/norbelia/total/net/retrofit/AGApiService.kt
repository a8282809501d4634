package com.norbelia.total.net.retrofit

import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.FreeWeather
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The backend's calls. */
interface AGApiService {
    @GET("params")
    fun getNetWorkParams(@Query("package_name") packageName: String): Observable<AdminParams>

    /** The day's weather of [city]; without one, of the caller's own city. */
    @GET("free/day")
    fun getDailyWeather(@Query("city") city: String?): Observable<FreeWeather>
}
