package app.navigation4

import android.content.Context
import android.content.Intent

/** An intent creator written on the R8-merged creator [e_2] (its h builds the Intent), as an IntentScreen's factory. */
fun e_2<Context>.asIntentFactory(): Converter<Context, Intent> = Converter { h(it) as Intent }
