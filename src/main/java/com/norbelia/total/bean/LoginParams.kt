/*
 * Pairs a phone number with an integer area code as a Serializable value.
 */
package com.norbelia.total.bean

import java.io.Serializable

data class LoginParams(
    val phone: String,
    val areaCode: Int
) : Serializable
