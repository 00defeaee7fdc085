// The used R8 name of Glide's RoundedCorners (a final class).
package na

typealias a0_2 = com.bumptech.glide.load.resource.bitmap.RoundedCorners
