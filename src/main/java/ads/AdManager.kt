/*
 * True as soon as any one of the three providers is allowed; AnGuoParams decides each of them.
 */
package ads

import com.norbelia.total.utils.AnGuoParams

object AdManager {
    /** Whether an ad provider is in use. */
    fun isAdEnabled(): Boolean =
        AnGuoParams.canUseHuawei() || AnGuoParams.canUseGroMore() || AnGuoParams.canUsePangolin()
}
