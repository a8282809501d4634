package com.norbelia.total.bean

/**
 * The app parameters that the backend keeps for a package: the app to download (name, size, url),
 * the ad ids and the VIP privileges text.
 */
data class AdminParams(
    val name: String = "",
    val apk_file_size: String = "",
    val down_app_url: String = "",
    val huawei_insert_id: String? = null,
    val pangolin_gro_more_insert_full_id: String? = null,
    val pangolin_new_insert_id: String? = null,
    val pangolin_express_id: String? = null,
    val vip_membership_privileges: String? = null
)
