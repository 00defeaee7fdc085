// Thin class under the used R8 name: Glide's CenterCrop.
package na

class k_2 : com.bumptech.glide.load.resource.bitmap.CenterCrop()
