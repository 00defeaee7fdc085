/*
 * Supplies localization text already held in memory, returned as given.
 */
package app.source

import localization.JsonSource

class StringTextSource(stringJson: String) : TextSource<JsonSource>(JsonSource(stringJson)) {

    override fun read(source: JsonSource): String = source.json

}
