// Stand-in for the acquiring (card payment) SDK, which no registry here serves: the sources its texts are read
// from (app/source's readers), under the names the tree gives them. LocalizationSource is the stand-in's own.
package localization

import java.io.File

typealias LocalizationSource = ru.tinkoff.acquiring.sdk.localization.LocalizationSource

/** Texts in a file. */
class FileSource(val file: File) : LocalizationSource

/** Texts in a raw resource. */
class ResourceIdSource(val idRes: Int) : LocalizationSource

/** Texts given as a JSON string. */
class JsonSource(val json: String) : LocalizationSource
