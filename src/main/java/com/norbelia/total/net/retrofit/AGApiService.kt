package com.norbelia.total.net.retrofit

import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.FreeWeather
import com.norbelia.total.bean.GoodsList
import com.norbelia.total.bean.GoodsOrder
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The backend's calls. */
interface AGApiService {
    @GET("params")
    fun getNetWorkParams(@Query("package_name") packageName: String): Observable<AdminParams>

    /** One page of this device's orders; params are sent as a JSON body. */
    @POST("orders")
    fun getAllOrder(@Body params: Any): Observable<List<GoodsOrder>>

    @GET("goods")
    fun getGoodsDetail(@Query("goods_id") goodsId: Int): Observable<GoodsList>

    @FormUrlEncoded
    @POST("orders/confirm")
    fun confirmOrder(@Field("order_id") orderId: Int, @Field("device_unique_id") deviceId: String): Observable<GoodsOrder>
    /** The day's weather of [city]; without one, of the caller's own city. */
    @GET("free/day")
    fun getDailyWeather(@Query("city") city: String?): Observable<FreeWeather>
}
