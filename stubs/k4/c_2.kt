// AndroidX DataStore's produceFile wrapper of PreferenceDataStoreFactory under its obfuscated name; the served
// factory that h4.p_2 hands it to checks the preferences file extension.
package k4

import java.io.File

class c_2(private val produceFile: () -> File) : () -> File {
    override fun invoke() = produceFile()
}
