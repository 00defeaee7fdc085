// AndroidX Room's TableInfo (androidx.room.util) under its obfuscated name, with Column (a_3) and Index (d_2):
// each hands on to the served class, whose equals and toString the schema check uses.
package c7

import androidx.room.util.TableInfo
import f7.c_2

class a_2(@JvmField val info: TableInfo) {
    constructor(name: String, columns: Map<String, a_3>, foreignKeys: Set<*>, indices: Set<d_2>) : this(
        TableInfo(
            name,
            columns.mapValues { it.value.column },
            foreignKeys.filterIsInstance<TableInfo.ForeignKey>().toSet(),
            indices.map { it.index }.toSet()
        )
    )

    override fun equals(other: Any?) = other is a_2 && info == other.info

    override fun hashCode() = info.hashCode()

    override fun toString() = info.toString()

    // Arguments as the _Impl classes write them: primary-key position, origin, name, type, default, not null.
    class a_3(primaryKeyPosition: Int, createdFrom: Int, name: String, type: String?, defaultValue: String?, notNull: Boolean) {
        @JvmField
        val column = TableInfo.Column(name, type ?: "", notNull, primaryKeyPosition, defaultValue, createdFrom)
    }

    class d_2(name: String, unique: Boolean, columns: List<String>, orders: List<String>) {
        @JvmField
        val index = TableInfo.Index(name, unique, columns, orders)
    }

    companion object {
        @JvmStatic
        fun a(db: c_2, tableName: String) = a_2(TableInfo.read(db, tableName))
    }
}
