// The used R8 name of Lottie's JSON reader, which is Lottie's copy of Moshi's JsonReader (Lottie is not
// served): Moshi's own reader.
package m9

typealias c_2 = com.squareup.moshi.JsonReader
