package com.norbelia.total.ads

/** The Huawei ads provider (com.huawei.hms.ads); its ads are loaded where they are shown. */
object HuaWeiAds
