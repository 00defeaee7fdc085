// Thin class under the used R8 name: glide-transformations' BlurTransformation(radius).
package eq

class a_2(radius: Int) : jp.wasabeef.glide.transformations.BlurTransformation(radius)
