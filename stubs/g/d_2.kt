// AndroidX Activity's ActivityResultContracts.RequestMultiplePermissions under its R8 name g.d_2 (the permission request; served activity).
package g

typealias d_2 = androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
