/*
 * Ad hiding follows VIP status alone, read afresh from AnGuoParams on every call.
 */
package ads

import com.norbelia.total.utils.AnGuoParams

object AdPreferences {
    /** A VIP user sees no ads. */
    fun isAdHidden(): Boolean = AnGuoParams.isVip()
}
