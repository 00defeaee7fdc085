// Thin class under the used R8 name: Glide's MultiTransformation.
package ea

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation

class f_2<T>(vararg transformations: Transformation<T>) : MultiTransformation<T>(*transformations)
