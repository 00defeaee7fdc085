// Compose foundation's overscroll under the used R8 names: l1_2.a_5 = LocalOverscrollConfiguration, b_2(context,
// config) = the Android edge-effect overscroll and j1_2.a = the no-op overscroll. The last two are internal to
// Compose, so they are made reflectively.
@file:OptIn(ExperimentalFoundationApi::class)

package y

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.runtime.ProvidableCompositionLocal

object l1_2 {
    val a_5: ProvidableCompositionLocal<OverscrollConfiguration?> get() = LocalOverscrollConfiguration
}

fun b_2(context: Context, config: OverscrollConfiguration): OverscrollEffect =
    Class.forName("androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect")
        .getDeclaredConstructor(Context::class.java, OverscrollConfiguration::class.java)
        .apply { isAccessible = true }
        .newInstance(context, config) as OverscrollEffect

object j1_2 {
    val a: OverscrollEffect =
        Class.forName("androidx.compose.foundation.NoOpOverscrollEffect").getDeclaredField("INSTANCE")
            .apply { isAccessible = true }
            .get(null) as OverscrollEffect
}
