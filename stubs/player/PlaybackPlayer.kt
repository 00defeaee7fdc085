// Media3's ExoPlayer implementation under the name the decompiled code uses: the player
// ExoPlayer.Builder.build() makes from the builder, every member handed on to it.
package player

import androidx.media3.exoplayer.ExoPlayer

class PlaybackPlayer(builder: PlaybackEngine.Builder) : ExoPlayer by builder.exoBuilder.build()
