/*
 * Profile settings screen with name, surname, patronymic, phone, gender and birthdate fields,
 * prefilled from the user-info source only when the injected flag callback returns true. Listener
 * objects receive this fragment and write the chosen gender, birthdate value and extracted phone
 * value into its public fields; the submit button's listener gets the same reference. A page-view
 * event is reported on each resume, and a profile event on each view creation.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.analytics3.PageTypeMapper
import app.analytics3.ProfilePageAuthorizedEvent
import app.auth.state.PhoneConfig
import app.base2.BaseFragment
import app.callbacks.BooleanCallback
import app.navigation2.NavigatorProvider
import app.sheet.MenuActionListener
import app.ui.listeners.ActionClickListener
import app.user2.UserInfoSource
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.caltetix.android.MainActivity
import com.caltetix.android.databinding.FragmentProfileBinding
import datetime.DateLabelFormatter
import events.sendWithSetup
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import ru.mivevik.data.models.order.UserInfoResponsePayload
import ru.mivevik.feature.user.data.model.UserInfoResponse
import touch.DropdownTouchListener
import unnamed.MaskedTextWatcher
import userdata.UserDataSource
import uz.uzum.app.R

class ProfileFragment : BaseFragment(), MenuActionListener {

    /**
     * Inflated by the delegate; onCreateView returns its root, and AmountSelectionListener writes
     * into it directly.
     */
    val binding: FragmentProfileBinding by viewBinding(CreateMethod.INFLATE)

    private var cachedAmount: Long = 0
    /**
     * Birthdate as a Long, set from the loaded profile or by AmountSelectionListener; 0 until
     * either happens.
     */
    var selectedAmount: Long = 0
    /**
     * Gender title, set by onMenuItemAction or from the loaded profile's sex, empty if that is
     * null.
     */
    var selectedValue = ""
    /**
     * Written by ExtractedValueListener from the phone field's masked watcher.
     */
    var extractedValue = ""
    private val phoneMask: PhoneConfig = PhoneConfig()

    private val userInfoUseCase: UserInfoSource by inject()
    private val featureFlagCheck: BooleanCallback by inject()
    private val settingsService: PageTypeMapper by inject()
    val profileService: UserDataSource by inject()
    private val settingsStore: DateLabelFormatter by inject()

    val userInfo: UserInfoResponse =
        UserInfoResponse("", UserInfoResponsePayload(null, "", "", "", "", "", null, null))

    /**
     * Puts the chosen title in the gender field and keeps it in selectedValue; position and
     * itemType are not used.
     */
    override fun onMenuItemAction(position: Int, title: String, itemType: String) {
        binding.genderSpinner.editText.setText(title)
        selectedValue = title
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onResume() {
        super.onResume()
        // The navigation view is hidden only when the host is MainActivity; the as? cast skips the
        // call for any other host.
        KEAnalytics.reportEvents(
            listOf(
                KEAnalytics.createEvent(
                    EventTypes.PAGE_VIEW,
                    KEAnalytics.createPageViewEventProperties(
                        PageType.PROFILE_SETTINGS,
                        screenSize = getScreenSizeString()
                    )
                )
            )
        )

        (requireActivity() as? MainActivity)?.hideNavigationView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.actionBar) {
            setText(getString(R.string.profile_settings))
            // Back exits through the host's router, so the host activity must implement
            // NavigatorProvider or this cast throws.
            setOnBackClick {
                (requireActivity() as NavigatorProvider).router.exit()
            }
        }

        applyWhiteStatusBar()

        binding.btnContainer.requestFocus()

        binding.submitButton.setOnClickListener(ActionClickListener(7, this))

        binding.profileScrollView.setOnTouchListener(ScrollTouchListener(this))

        // Applies the mask and prefix from phoneMask and reports values to ExtractedValueListener;
        // the !! requires editText to exist here.
        binding.phoneInputLayout.editText?.addTextChangedListener(
            MaskedTextWatcher(
                phoneMask.phoneMask,
                binding.phoneInputLayout.editText!!,
                valueListener = ExtractedValueListener(this),
                prefix = phoneMask.phoneCode
            )
        )

        binding.birthdateSpinner.setOnTouchListener(CartCharacteristic(this))
        binding.genderSpinner.setOnTouchListener(DropdownTouchListener(1, this))

        // The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        if (this.featureFlagCheck()) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Отмена корутины пробрасывается дальше, остальные ошибки показываются пользователю
                val result = try {
                    Result.success(userInfoUseCase.getUserInfo())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Result.failure(e)
                }
                // Shows the form and hides the progress bar even when the payload is null; in that
                // case the fields are left as they are.
                result.onSuccess { data ->
                    binding.profileScrollView.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE

                    data?.payload?.let {
                        binding.nameInputLayout.editText?.setText(it.firstname)
                        binding.surnameInputLayout.editText?.setText(it.lastname)
                        binding.patronymicInputLayout.editText?.setText(it.patronymic)
                        // A plus is prefixed to the stored phone, and this text goes through the
                        // masked watcher added above.
                        binding.phoneInputLayout.editText?.setText("+${it.phone}")
                        binding.genderSpinner.editText.setText(it.sex)
                        selectedValue = it.sex ?: ""
                        // The birthDate is shown as text from settingsStore.formatDate, and its
                        // raw Long is kept in selectedAmount, the same field
                        // AmountSelectionListener fills for a picked date.
                        it.birthDate?.let { amount ->
                            binding.birthdateSpinner.editText.setText(
                                settingsStore.formatDate(
                                    amount
                                )
                            )
                            selectedAmount = amount
                        }
                    }
                }.onFailure {
                    // Any other error only shows a toast: the progress bar stays, the form is not
                    // made visible, and the fields stay unfilled.
                    Toast.makeText(requireActivity(), R.string.error_occured, Toast.LENGTH_LONG).show()
                }
            }
        }

        // Sent whether or not the profile was loaded.
        settingsService.tracker.sendWithSetup(ProfilePageAuthorizedEvent)
    }

    companion object
}
