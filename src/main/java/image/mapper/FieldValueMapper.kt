/*
 * Coil mapper that returns a FieldHolder's value; any other input throws ClassCastException.
 */
package image.mapper

import image.data.FieldHolder
import coil.request.Options
import coil.map.Mapper

internal class FieldValueMapper : Mapper<Any, Any> {

    override fun map(data: Any, options: Options): Any? {
        data as FieldHolder
        return data.value
    }
}
