/*
 * AppColors and TextScale hold Compose mutable states, so screens that read .value recompose when
 * the remote config writes new values. AppTheme is a plain data class of an id and four colours.
 */
package theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

data class AppTheme(
    val id: String,
    val primary: Color,
    val background: Color,
    val surface: Color,
    val onBackground: Color
)

// Colours the screens read; the remote config may replace each.
object AppColors {
    val accent = mutableStateOf(Color(0xFF3D7BFF))
    val focus = mutableStateOf(Color(0xFF3D7BFF))
    val card = mutableStateOf(Color(0xFF1B1D26))
    val cardFocused = mutableStateOf(Color(0xFF2A2D3A))
    val text = mutableStateOf(Color.White)
    val textSecondary = mutableStateOf(Color(0xFFB0B3C0))
    val divider = mutableStateOf(Color(0xFF2E3140))
}

object TextScale {
    /**
     * 1f leaves text at its normal size.
     */
    val factor = mutableStateOf(1f)
}
