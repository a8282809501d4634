package com.norbelia.total.utils

import com.norbelia.total.bean.AdminParams

/** What the framework knows of the app at run time. */
object AnGuoParams {

    /** The app parameters from the backend; null until the main screen has fetched them. */
    var netWorkParams: AdminParams? = null
}
