/*
 * Groups a view, a color flag and a separate clickable view.
 */
package com.caltetix.android.data_classes

import android.view.View

data class CharacteristicTuple(
    val view: View,
    val isColor: Boolean,
    val clickable: View
)
