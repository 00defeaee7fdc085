// Obfuscated name of Coil's ImageLoader (served io.coil-kt:coil).
package app.imageloader

typealias f_2 = coil.ImageLoader
