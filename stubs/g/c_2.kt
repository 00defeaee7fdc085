// AndroidX Activity's ActivityResultContracts.PickVisualMedia under its R8 name g.c_2 (the gallery pick; served activity).
package g

typealias c_2 = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
