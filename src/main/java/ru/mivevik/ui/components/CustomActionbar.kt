/*
 * A white ConstraintLayout action bar with a title and a back button, whose layout comes from a
 * view-binding delegate.
 */
package ru.mivevik.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.mivevik.ui.components.databinding.CustomActionBarBinding
import uz.uzum.app.R

class CustomActionbar @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding by viewBinding(CustomActionBarBinding::class.java, CreateMethod.INFLATE)

    /**
     * The listener ignores the clicked view and just runs action.
     */
    fun setOnBackClick(action: () -> Unit) = binding.backButton.setOnClickListener { action() }

    fun setText(text: String) {
        binding.title.text = text
    }

    init {
        background = ContextCompat.getDrawable(context, R.color.white)
    }
}
