// Part of the composer stand-in (P.p_2): the colours and sizes the screens take from the settings and the remote
// config, as Android ARGB ints, sp and dp (Compose's theme would hand them on).
package P

import androidx.compose.ui.graphics.toArgb
import app.player.ScaleProvider
import prefs.AppSettings
import settings.CardStyle
import settings.LayoutMode
import theme.AppColors
import theme.TextScale

object Style {
    // background and text from the custom theme when the config set one, else the dark default and AppColors
    @JvmStatic fun background(): Int = AppSettings.customTheme?.background?.toArgb() ?: 0xFF0B0C12.toInt()

    @JvmStatic fun text(): Int = (AppSettings.customTheme?.onBackground ?: AppColors.text.value).toArgb()

    @JvmStatic fun textSize(): Float = 16f * TextScale.factor.value * AppSettings.uiScale.value

    @JvmStatic fun card(): Int = (AppSettings.customTheme?.surface ?: AppColors.card.value).toArgb()

    @JvmStatic fun cardFocused(): Int = AppColors.cardFocused.value.toArgb()

    @JvmStatic fun focus(): Int = (AppSettings.customTheme?.primary ?: AppColors.focus.value).toArgb()

    @JvmStatic fun grid(): Boolean = AppSettings.layout == LayoutMode.GRID

    // a card's width and height in dp: POSTER 2:3, WIDE 16:9, scaled by cardSize
    @JvmStatic fun cardSize(): FloatArray {
        val scale = ScaleProvider(AppSettings.cardSize.value, 1).invoke() as Float
        return if (AppSettings.cardStyle == CardStyle.WIDE) floatArrayOf(192f * scale, 108f * scale) else floatArrayOf(120f * scale, 180f * scale)
    }
}
