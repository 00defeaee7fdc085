package sheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet that tells its parent (an app.sheet.SheetEventListener) when its close button dismisses it. */
class NotifyingSheet : BottomSheetDialogFragment()
