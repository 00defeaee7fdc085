// AndroidX Core's View.doOnAttach under the R8-merged name the decompiled code calls.
package views

import android.view.View
import androidx.core.view.doOnAttach

fun View.doOnAttached(action: (View) -> Unit) = doOnAttach(action)
