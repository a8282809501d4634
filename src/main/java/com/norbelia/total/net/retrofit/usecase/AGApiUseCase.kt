package com.norbelia.total.net.retrofit.usecase

import com.norbelia.total.AGBase
import com.norbelia.total.R
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.FreeWeather
import com.norbelia.total.bean.GoodsList
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.net.retrofit.AGApiService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The backend's calls, answered on the main thread. Its base url is the string ag_base_url. */
class AGApiUseCase {

    private val api: AGApiService = Retrofit.Builder()
        .baseUrl(AGBase.mContext.getString(R.string.ag_base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(AGApiService::class.java)

    private fun <T : Any> Observable<T>.onMain(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun getNetWorkParams(packageName: String): Observable<AdminParams> = api.getNetWorkParams(packageName).onMain()

    fun getAllOrder(params: Map<*, *>): Observable<List<GoodsOrder>> = api.getAllOrder(params).onMain()

    fun getGoodsDetail(goodsId: Int): Observable<GoodsList> = api.getGoodsDetail(goodsId).onMain()

    fun confirmOrder(orderId: Int, deviceId: String): Observable<GoodsOrder> = api.confirmOrder(orderId, deviceId).onMain()
    fun getDailyWeather(city: String? = null): Observable<FreeWeather> = api.getDailyWeather(city).onMain()
}
