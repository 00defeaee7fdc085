package ui.vector

import android.content.res.Resources
import android.content.res.Resources.Theme
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

/**
 * Provides functionality used in the parsing of Vector Assets. Includes access to [XmlPullParser]
 * as well as helpers to read the values needed during traversal from [TypedArray]s.
 *
 * Keeps track of the type of information to reload on a configuration change.
 */
internal data class AndroidVectorParser(
    val xmlParser: XmlPullParser,
    var config: Int = 0
) {

    /**
     * Every getter folds the array's changing configurations into config, so it covers all reads.
     */
    fun obtainAttributes(res: Resources, theme: Theme?, set: AttributeSet, attrs: IntArray): TypedArray =
        TypedArrayUtils.obtainAttributes(res, theme, set, attrs).also {
            addConfig(it.changingConfigurations)
        }

    /**
     * Configurations are recorded even when the string read is null.
     */
    fun getString(array: TypedArray, index: Int) =
        array.getString(index).also {
            addConfig(array.changingConfigurations)
        }

    /**
     * Yields default when the parser's current element has no attrName attribute.
     */
    fun getFloat(
        array: TypedArray,
        attrName: String,
        index: Int,
        default: Float
    ) =
        TypedArrayUtils.getNamedFloat(array, xmlParser, attrName, index, default)
            .also { addConfig(array.changingConfigurations) }

    fun getInt(array: TypedArray, attrName: String, index: Int, default: Int) = TypedArrayUtils.getNamedInt(
        array,
        xmlParser,
        attrName,
        index,
        default
    ).also { addConfig(array.changingConfigurations) }

    fun getBrush(
        array: TypedArray,
        theme: Theme?,
        attrName: String,
        index: Int
    ) = TypedArrayUtils.getNamedComplexColor(array, xmlParser, theme, attrName, index, 0)
        .also { addConfig(array.changingConfigurations) }

    /**
     * OR only adds bits: 0x1 then 0x4 leaves config at 0x5, and no bit is ever cleared.
     */
    private fun addConfig(config: Int) {
        this.config = this.config or config
    }
}
