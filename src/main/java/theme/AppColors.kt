/*
 * Fixed ARGB colours, all fully opaque; each call builds a new Compose Color.
 */
package theme

import androidx.compose.ui.graphics.Color

/** The popups' colours. */
object AppColors {
    fun surface() = Color(0xFFFFFFFF)
    fun textPrimary() = Color(0xFF212121)
    fun primary() = Color(0xFF1E88E5)
    fun accent() = Color(0xFFFF7043)
    fun textHint() = Color(0xFF9E9E9E)
}
