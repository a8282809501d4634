package vip

import com.tencent.mmkv.MMKV

/**
 * Reads MMKV's default store on every call with nothing cached. The match is exact, so "False" or
 * "0" leave VIP on.
 */
object VipManager {
    /** Whether VIP is on offer (MMKV "vip_enabled"; on unless set to "false"). */
    fun isVipEnabled(): Boolean = MMKV.defaultMMKV().decodeString("vip_enabled") != "false"
}
