// Thin class under the used R8 name: Glide's RequestOptions.
package va

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

open class h_2 : RequestOptions(), a_2<h_2> {
    override fun B(transformation: Transformation<Bitmap>): h_2 {
        transform(transformation)
        return this
    }
}
