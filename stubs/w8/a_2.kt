// The used R8 name of Coil's RoundedCornersTransformation.
package w8

typealias a_2 = coil.transform.RoundedCornersTransformation
