/*
 * Compound view that inflates material_dropdown_list into itself and exposes its edit field and
 * input layout. It reads an optional hint from CheckoutDropdownStyleable attributes and sends any
 * touch listener to both children.
 */
package com.caltetix.android.utils.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import styleable.CheckoutDropdownStyleable
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import uz.uzum.app.R

class MaterialDropdownList(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr, 0) {
    val editText: TextInputEditText
    val inputLayout: TextInputLayout

    init {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated views become children of this layout; the
        // findViewById calls below depend on that.
        li.inflate(R.layout.material_dropdown_list, this, true)
        editText = findViewById(R.id.field)
        inputLayout = findViewById(R.id.layout)
        val typedArr = context.obtainStyledAttributes(attr, CheckoutDropdownStyleable.attrs, 0, 0)

        // Attribute at index 0 is the hint
        if (typedArr.hasValue(0)) {
            inputLayout.hint = typedArr.getString(0)
        }
        // Recycled once the hint is read; the TypedArray must not be touched after this.
        typedArr.recycle()
    }

    /**
     * super is not called, so the listener reaches only editText and inputLayout, never this
     * layout itself.
     */
    override fun setOnTouchListener(listener: View.OnTouchListener?) {
        editText.setOnTouchListener(listener)
        inputLayout.setOnTouchListener(listener)
    }
}
