// AndroidX Core's ContextCompat.getDrawable under the R8-merged name the decompiled code calls.
package util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun getDrawableCompat(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
