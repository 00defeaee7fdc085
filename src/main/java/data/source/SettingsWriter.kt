package data.source

interface SettingsWriter {
    /**
     * Writes the settings. The result is untyped and may be null.
     */
    fun write(settings: SettingsData): Any?
}
