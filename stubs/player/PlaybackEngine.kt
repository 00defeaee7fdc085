// Media3's ExoPlayer under the name the decompiled code uses: Builder hands on to ExoPlayer.Builder and
// carries the buildCalled flag that ExoPlayer.Builder keeps to itself.
package player

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

object PlaybackEngine {
    class Builder(context: Context) {
        @JvmField
        var buildCalled = false

        internal val exoBuilder: ExoPlayer.Builder = ExoPlayer.Builder(context)
    }
}
