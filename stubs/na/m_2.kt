// Thin class under the used R8 name: Glide's CircleCrop.
package na

class m_2 : com.bumptech.glide.load.resource.bitmap.CircleCrop()
