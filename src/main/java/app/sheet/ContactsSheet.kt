package app.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.contact.ContactsSection
import com.caltetix.android.databinding.BottomSheetContactsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.uzum.app.R

/**
 * The ways to reach support, as a bottom sheet. Callers signed in (or allowed to chat) pass showChat, so the support
 * chat leads the list; the chat screens themselves pass showDialer instead. Opening a contact closes the sheet.
 */
class ContactsSheet : BottomSheetDialogFragment() {

    val showChat: Boolean get() = requireArguments().getBoolean(ARG_SHOW_CHAT)

    val showDialer: Boolean get() = requireArguments().getBoolean(ARG_SHOW_DIALER)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_contacts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = BottomSheetContactsBinding.bind(view)
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        binding.contactUs.setContent {
            ContactsSection(
                showChat = showChat,
                showDialer = showDialer,
                onContactOpened = { dismissAllowingStateLoss() }
            )
        }
    }

    /** DialogFragment.show under its obfuscated name */
    fun O0(manager: FragmentManager, tag: String?) = show(manager, tag)

    /** DialogFragment.dismissAllowingStateLoss under its obfuscated name */
    fun Q0() = dismissAllowingStateLoss()

    companion object {
        private const val ARG_SHOW_CHAT = "show_chat"
        private const val ARG_SHOW_DIALER = "show_dialer"

        @JvmStatic
        fun newInstance(showChat: Boolean, showDialer: Boolean): ContactsSheet =
            ContactsSheet().apply { arguments = bundleOf(ARG_SHOW_CHAT to showChat, ARG_SHOW_DIALER to showDialer) }
    }
}
