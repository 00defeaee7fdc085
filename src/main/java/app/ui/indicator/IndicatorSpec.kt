/*
 * Holds indicator settings that only this module can create; enabled, size, stroke, shape and the
 * three colors are writable, while count stays 5 and style stays Default.
 */
package app.ui.indicator

import app.events2.z_2

public class IndicatorSpec internal constructor() {
    public var enabled: Boolean = false
    public var size: Float = 26f
    public var strokeWidth: Float = 2f
    public var shape: IndicatorShape = IndicatorShape.Default
    public val count: Int = 5
    public var primaryColor: Long = z_2.c(4294956864L)
    public var secondaryColor: Long = z_2.c(4294962355L)
    public var tertiaryColor: Long = z_2.c(4287137928L)
    public val style: IndicatorStyle = IndicatorStyle.Default
}
