/*
 * Provides a two-field numeric range input, with a minimum and a maximum, whose text is written in
 * a fixed number format without grouping. Callers fill the fields through setMin and setMax, which
 * format a Double and set it as text. They then call bindRangeListener, which gives each field a
 * Done-key handler and a focus listener and stores the callback in onRangeChanged. Each focus
 * listener gets the other field and a provider that reads minValue or maxValue only when it is
 * invoked, so later changes to those bounds are still seen.
 */
package app.rangeinput

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.mivevik.feature.filter.filters.impl.databinding.LayoutFilterRangedValueBinding
import uz.uzum.app.R
import java.text.NumberFormat
import java.util.Locale

class RangedValueView(context: Context) : ConstraintLayout(context, null, 0) {

    /** The entered bounds (null when a field is empty). */
    @JvmField
    var selectedMin: Double? = null

    @JvmField
    var selectedMax: Double? = null

    /**
     * Lower limit of the range, 0 until it is assigned; MinValueProvider formats it on demand.
     */
    @JvmField
    var minValue: Double = DEFAULT_VALUE.toDouble()

    @JvmField
    var maxValue: Double = DEFAULT_VALUE.toDouble()

    @JvmField
    var onRangeChanged: ((Pair<Double?, Double?>) -> Unit)? = null

    internal val binding = LayoutFilterRangedValueBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )

    /**
     * Locale.ROOT keeps a dot as the decimal separator, and turning grouping off drops thousands
     * separators. So 12500.0 formats as 12500, and 1234.5678 formats as 1234.568 with the default
     * three fraction digits.
     */
    private val valueFormatter = NumberFormat.getNumberInstance(Locale.ROOT)
        .apply {
            isGroupingUsed = false
        }

    @JvmField
    internal val minEditText = binding.minValueBox.value
    @JvmField
    internal val maxEditText = binding.maxValueBox.value

    init {
        binding.minValueBox.valueHint.text = context.getString(R.string.filter_ranged_hint_from)
        binding.maxValueBox.valueHint.text = context.getString(R.string.filter_ranged_hint_to)
        background = ContextCompat.getDrawable(
            context,
            R.color.filters_each_container_layout_color
        )
    }

    private fun setPriceEditorListener(textView: EditText) {
        textView.setOnEditorActionListener(PriceEditorActionListener(textView, this))
    }

    fun formatValue(value: Double): String = valueFormatter.format(value)

    /**
     * Each field's focus listener gets the opposite field as its last argument, linking the
     * minimum field to the maximum field and the other way round.
     */
    internal fun bindRangeListener(callback: (Pair<Double?, Double?>) -> Unit) {
        minEditText.run {
            setPriceEditorListener(this)
            val currentTextValueProvider = MinValueProvider(this@RangedValueView)
            setOnFocusChangeListener(
                RangeFocusListener(
                    this,
                    currentTextValueProvider,
                    this@RangedValueView,
                    maxEditText
                )
            )
        }
        maxEditText.run {
            setPriceEditorListener(this)
            val currentTextValueProvider = MaxValueProvider(this@RangedValueView)
            setOnFocusChangeListener(
                RangeFocusListener(
                    this,
                    currentTextValueProvider,
                    this@RangedValueView,
                    minEditText
                )
            )
        }
        this.onRangeChanged = callback
    }

    fun setMax(max: Double?) {
        // A null bound returns early, leaving the field's current text unchanged.
        max ?: return
        val valueText = formatValue(max)
        maxEditText.setText(valueText)
    }

    fun setMin(min: Double?) {
        min ?: return
        val valueText = formatValue(min)
        minEditText.setText(valueText)
    }

    companion object {
        private const val DEFAULT_VALUE = 0

        /**
         * True when the whole string parses as a Double, for example "12.5"; false for "" or
         * "12,5".
         */
        fun String.isParsableDouble() = toDoubleOrNull() != null
    }
}
