package image.mapper

import image.data.FieldHolder
import image.request.MapperOptions

internal class FieldValueMapper : Mapper {

    override fun map(data: Any, options: MapperOptions): Any? {
        // Any input other than a FieldHolder throws ClassCastException.
        data as FieldHolder
        return data.value
    }
}
