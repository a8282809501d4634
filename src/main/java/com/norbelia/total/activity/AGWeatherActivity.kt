/*
 * Shows today's weather from a remote API once location permission is granted, and links to a
 * separate weather app, downloading and installing it when it is missing. onCreate builds the
 * views, then initData either asks for location permission or starts loadWeatherInfos right away;
 * onRequestPermissionsResult resumes that path or closes the screen. Network results come back
 * through companion functions that dismiss the loading indicator and then either fill the views or
 * show a toast with the error. Every subscription is added to mDisposable, which onDestroy
 * disposes. While the storage permission dialog is open, the download details wait in mName,
 * mSizem and mDownAppUrl.
 */
package com.norbelia.total.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.norbelia.total.AnGuo
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGToolbarThemeActivity
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.FreeWeather
import com.norbelia.total.databinding.ActivityAgweatherBinding
import com.norbelia.total.net.retrofit.usecase.AGApiUseCase
import com.norbelia.total.utils.AGLogger
import com.norbelia.total.utils.MarketUtils
import com.norbelia.total.utils.PackageUtils
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.utils.UmUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import io.reactivex.disposables.CompositeDisposable
import com.hjq.toast.ToastUtils

class AGWeatherActivity : AGToolbarThemeActivity(){

    private val TAG = "AGWeatherActivity"
    val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION
    private val sdPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    /**
     * The two request codes tell onRequestPermissionsResult which flow a result belongs to: 1001
     * for the download, 1002 for the weather load.
     */
    val REQUEST_SD_PERMISSION: Int = 1001
    val REQUEST_LOCATION_PERMISSION: Int = 1002

    /**
     * Assigned in onCreate before initData runs, so the first load and the click handler can
     * always add to it.
     */
    lateinit var mDisposable: CompositeDisposable

    /**
     * Written by saveLocalData and read in onRequestPermissionsResult when storage permission is
     * granted; until then they hold these defaults.
     */
    var mName: String = ""
    var mSizem: String = "0.0"
    var mDownAppUrl: String = ""

    private lateinit var binding: ActivityAgweatherBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAgweatherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must be created before initData, because loadWeatherInfos may add to it during that
        // call.
        mDisposable = CompositeDisposable()
        initView()
        initData()
    }

    private fun initData() {

        // Registered before the permission check, so the click works even when the method returns
        // early below.
        binding.rvLookOtherWeather.setOnClickListener {
            onOpenWeatherClick(this)
        }

        // Below API 23, permissions are granted at install time, so the weather loads at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    locationPermission
                ) == PackageManager.PERMISSION_DENIED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        locationPermission
                    ), REQUEST_LOCATION_PERMISSION
                )
                // Loading resumes in onRequestPermissionsResult once REQUEST_LOCATION_PERMISSION
                // comes back granted.
                return
            } else {
                loadWeatherInfos()
            }
        } else {
            loadWeatherInfos()
        }
    }

    private fun initView() {

        ToolbarUtils.setToobar(
            R.string.weather_location,
            binding.agToolbar,
            this
        )
        binding.rvLookOtherWeather.visibility = View.VISIBLE
        AnGuoAds.expressAd(this, binding.flAAAD, 20)
    }

    private fun initWeatherData(weather: FreeWeather?) {
        // A null result is only logged; the views keep their layout defaults and the user sees no
        // error.
        if (weather == null) {
            AGLogger.e(TAG, "data: null")
        } else {
            binding.realTimeTemperatureTv.text = weather.tem
            // Night comes first, e.g. tem_night 12 and tem_day 20 give the label, a full-width
            // colon, then "12℃ - 20℃".
            binding.realTimeHighLowTemperatureTv.text =
                resources.getString(R.string.night_day_temp) + "：" + weather.tem_night + "℃ - " + weather.tem_day + "℃"
            binding.weatherDescTv.text = weather.wea
            val channel = UmUtils.getUmChannel()
            AGLogger.e(TAG, "channel: $channel")
            // The Huawei channel hides the location and the link to another weather app
            if (TextUtils.equals("huawei", channel)) {
                binding.llLocationName.visibility = View.GONE
                // This undoes the VISIBLE set in initView, and it is checked again after every
                // successful load.
                binding.rvLookOtherWeather.visibility = View.GONE
            }
            binding.locationNameTv.text = weather.city

            // The date is the device's current date, not a date from the response, formatted as
            // month/day followed by the short weekday name for the default locale.
            val sdf = SimpleDateFormat("MM/dd,E", Locale.getDefault())
            val date = Date()
            // The result is a leading space, the local date, " | ", then the server's update_time.
            binding.lastUpdateTimeTv.text = java.lang.StringBuilder().append(' ')
                .append(sdf.format(date))
                .append(" | ")
                .append(weather.update_time)
                .toString()

            binding.airQualityTv.text = resources.getString(R.string.air) + "：" + weather.air
            // Wind direction, level and speed, separated by single spaces.
            binding.winTv.text = weather.win + " " + weather.win_meter + " " + weather.win_speed
        }
    }

    private fun loadWeatherInfos() {
        // Both subscribe callbacks dismiss this indicator, so it cannot stay up after either
        // outcome.
        showLoading()
        val disposable = AGApiUseCase()
            .getDailyWeather()
            .subscribe(

                { Companion.showLoadedWeather(this, it) },
                { Companion.showWeatherLoadError(this, it) },
            )

        mDisposable.add(disposable)

    }

    /**
     * These helpers take the activity explicitly and call its private members, which Kotlin allows
     * from inside the companion.
     */
    companion object {
        @JvmStatic
        private fun showInitDataError(
            context: AGWeatherActivity,
            throwable: Throwable
        ) {
            // Handles a getNetWorkParams failure the same way showWeatherLoadError handles a
            // weather failure.
            context.dismissLoading()
            ToastUtils.show(throwable.message)
        }

        @JvmStatic
        private fun showLoadedWeather(
            context: AGWeatherActivity,
            weather: FreeWeather?
        ) {
            context.dismissLoading()
            context.initWeatherData(weather)
        }

        @JvmStatic
        private fun showWeatherLoadError(
            context: AGWeatherActivity,
            throwable: Throwable
        ) {
            context.dismissLoading()
            ToastUtils.show(throwable.message)
        }

        @JvmStatic
        private fun onOpenWeatherClick(context: AGWeatherActivity) {
            val packageName = "com.system.android.weather"
            // If the app is installed it is opened directly; otherwise its download parameters are
            // fetched first.
            if (MarketUtils.isApplicationAvilible(context, packageName)) {
                PackageUtils.openPackage(context, packageName)
            } else {
                context.showLoading()

                val disposable = AGApiUseCase()
                    .getNetWorkParams(packageName)
                    .subscribe(
                        { onAdminParamsReceived(context, it) },
                        { showInitDataError(context, it) },
                    )
                context.mDisposable.add(disposable)
            }
        }

        @JvmStatic
        private fun onAdminParamsReceived(
            context: AGWeatherActivity,
            data: AdminParams
        ) {
            context.dismissLoading()
            // Below API 23, storage access is granted at install time, so the download starts
            // right away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        context.sdPermission
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    // The request is asynchronous, so the details are stored before returning; the
                    // download starts from onRequestPermissionsResult only if access is granted.
                    ActivityCompat.requestPermissions(
                        context, arrayOf(
                            context.sdPermission
                        ), context.REQUEST_SD_PERMISSION
                    )
                    context.saveLocalData(
                        data.name,
                        data.apk_file_size,
                        data.down_app_url
                    )
                    return
                } else {
                    MarketUtils.downAppAndInstall(
                        data.name,
                        data.apk_file_size,
                        context,
                        data.down_app_url
                    )
                }
            } else {
                MarketUtils.downAppAndInstall(
                    data.name,
                    data.apk_file_size,
                    context,
                    data.down_app_url
                )
            }
        }
    }


    /**
     * Keeps the latest download details; a later call overwrites an earlier one.
     */
    private fun saveLocalData(
        name: String,
        apkFileSize: String,
        downAppUrl: String
    ) {
        mName = name
        mSizem = apkFileSize
        mDownAppUrl = downAppUrl
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // The menu contents come from AnGuo; returning true makes the menu show.
        AnGuo.onCreateOptionsMenu(menu, null, false, false)

        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {

        AnGuo.onPrepareOptionMenu(menu)

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // AnGuo acts on the item first, and then the default handling still runs.
        AnGuo.onOptionsItemSelected(item, this)
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing cancels pending requests, so their callbacks cannot touch this destroyed
        // activity's views.
        mDisposable.dispose()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // An empty grantResults array, as when the dialog is cancelled, counts as a refusal.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadWeatherInfos()
            } else {
                ToastUtils.show(R.string.permission_location_refuse);
                // Without location access the weather is never loaded, so the screen closes.
                finish()
            }
        } else if (requestCode == REQUEST_SD_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Uses the details that saveLocalData stored before the permission request.
                MarketUtils.downAppAndInstall(mName, mSizem, this, mDownAppUrl)
            } else {
                // Refusing storage only shows a toast; the weather screen stays open.
                ToastUtils.show(getString(R.string.permission_sd))
            }
        }
    }
}
