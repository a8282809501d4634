package com.norbelia.total.utils

import com.norbelia.total.bean.AdminParams

object AdminParamsUtils {
    /** The app parameters fetched from the backend, or null before they arrive. */
    fun getAdminParams(): AdminParams? = AnGuoParams.netWorkParams
}
