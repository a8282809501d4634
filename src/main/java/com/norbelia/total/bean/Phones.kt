/*
 * Pairs an integer id with a phone string; equality compares both fields.
 */
package com.norbelia.total.bean

data class Phones(
    val id: Int, val phone: String
)
