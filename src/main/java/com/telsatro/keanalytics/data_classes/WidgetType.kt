/*
 * Lists the four widget type constants that this package defines.
 */
package com.telsatro.keanalytics.data_classes

internal enum class WidgetType {
    QUICK_ATC,
    INSTALLMENT_POPUP_OPEN,
    INSTALLMENT_LANDING_OPEN,
    FILL_PAYMART_FORM,
}
