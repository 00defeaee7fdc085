package notice

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet with a notice for the user; its button closes it. */
class NoticeSheet : BottomSheetDialogFragment()
