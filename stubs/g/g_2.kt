// AndroidX Activity's ActivityResultContracts.TakePicture under its R8 name g.g_2 (the camera shot; served activity).
package g

typealias g_2 = androidx.activity.result.contract.ActivityResultContracts.TakePicture
