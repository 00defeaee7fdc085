// Material's MaterialAlertDialogBuilder under its obfuscated name: f = setPositiveButton.
package zf

import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class b_2(context: Context) : MaterialAlertDialogBuilder(context) {
    fun f(text: CharSequence?, listener: DialogInterface.OnClickListener?) = setPositiveButton(text, listener)
}
