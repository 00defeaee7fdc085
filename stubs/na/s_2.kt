// Thin class under the used R8 name: Glide's FitCenter.
package na

class s_2 : com.bumptech.glide.load.resource.bitmap.FitCenter()
