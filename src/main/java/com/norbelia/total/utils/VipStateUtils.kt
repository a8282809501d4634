package com.norbelia.total.utils

/** The VIP state, as AnGuoParams keeps it. */
object VipStateUtils {
    fun isVip(): Boolean = AnGuoParams.isVip()
}
