package com.norbelia.total.bean

/**
 * The backend's reply for one goods: main is null when the goods no longer exists.
 */
data class GoodsList(
    val main: Goods? = null
)
