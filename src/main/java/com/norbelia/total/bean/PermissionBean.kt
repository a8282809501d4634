package com.norbelia.total.bean

/**
 * Only isAgree is mutable; it can flip after the bean is built.
 */
data class PermissionBean(
    val permission: String,      // 权限
    val permissionName: String,  // 权限名称
    val permissionDesc: String,  // 权限描述
    val permissionIcon: Int,     // 权限Icon
    var isAgree: Boolean         // 是否同意该权限
)
