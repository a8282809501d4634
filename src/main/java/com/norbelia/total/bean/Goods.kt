package com.norbelia.total.bean

import java.io.Serializable

/**
 * A goods of the shop; id 0 stands for goods that were removed. Serializable so it can travel as
 * an Intent extra.
 */
data class Goods(
    val id: Int = 0,
    val name: String? = null,
    val sub_name: String? = null
) : Serializable
