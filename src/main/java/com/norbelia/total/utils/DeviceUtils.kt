package com.norbelia.total.utils

import android.content.Context
import android.provider.Settings
import com.tencent.mmkv.MMKV
import java.util.UUID

/** Identifies this device to the backend. */
object DeviceUtils {

    private const val KEY_DEVICE_ID = "device_unique_id"

    /** The device's ANDROID_ID; without one, an id made once and kept. */
    fun getUniqueDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        val mmkv = MMKV.defaultMMKV()
        return mmkv.decodeString(KEY_DEVICE_ID) ?: UUID.randomUUID().toString().also { mmkv.encode(KEY_DEVICE_ID, it) }
    }
}
