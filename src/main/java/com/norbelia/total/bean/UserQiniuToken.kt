package com.norbelia.total.bean

/**
 * 上传token
 */
data class UserQiniuToken(
    val uptoken: String
)
