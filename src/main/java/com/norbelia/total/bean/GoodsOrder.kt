package com.norbelia.total.bean

import java.io.Serializable

/**
 * One shop order of this device. status: 1 to be delivered, 2 pending receipt, 3 received.
 * Serializable so it can travel as an Intent extra.
 */
data class GoodsOrder(
    val id: Int = 0,
    val goods_id: Int = 0,
    var status: Int = 0,
    val name: String? = null,
    val sub_name: String? = null,
    val goods_icon_key: String? = null,
    val deal_integral: Int = 0,
    val count: Int = 0
) : Serializable
