// The used R8 name of Glide's BaseRequestOptions transform call, as an interface that va.h_2 implements.
package va

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation

interface a_2<T> {
    /** BaseRequestOptions.transform(transformation) */
    fun B(transformation: Transformation<Bitmap>): T
}
