package app.color

import android.graphics.Color
import android.os.Build
import app.events2.x_2
import app.events2.z_2
import timber.log.Timber

internal object ColorParser {

    /**
     * Accepts "#..." hex or "rgba(r,g,b,a)", and any other prefix, a failed parse, or rgba below
     * API 26 returns the initial value unchanged.
     */
    fun parseColor(color: String): androidx.compose.ui.graphics.Color {
        var result: androidx.compose.ui.graphics.Color = x_2.h

        when {
            color.firstOrNull() == '#' -> {
                try {
                    result = z_2.b(Color.parseColor(color))
                } catch (e: Exception) {
                    Timber.tag("ColorParser")
                    Timber.d("Failed to convert HEX color: [$color]")
                }
            }
            color.take(4) == "rgba" -> {
                try {
                    // Strips "rgba(" and the closing ")" before splitting the components
                    val colors = color.drop(5).dropLast(1).split(",")

                    // The float overload of Color.argb exists only from API 26 and takes each
                    // channel in 0..1; the string gives alpha so, and red, green and blue in 0..255.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        result = z_2.b(Color.argb(
                                colors[3].toFloat(),
                                colors[0].toFloat() / 255f,
                                colors[1].toFloat() / 255f,
                                colors[2].toFloat() / 255f
                        ))
                    }
                } catch (e: Exception) {
                    Timber.tag("ColorParser")
                    Timber.d("Failed to convert RGBA to HEX color: [$color]")
                }
            }
        }
        return result
    }
}
