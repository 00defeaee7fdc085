/*
 * Declares file operations on java.io.File: opening sources and streams, deleting, checking
 * existence, renaming, creating directories and reading length.
 */
package app.files

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import lu.b0_2
import lu.v_2

interface FileSystem {
    fun openSource(file: File): v_2

    @Throws(FileNotFoundException::class)
    fun openInputStream(file: File): b0_2

    @Throws(IOException::class)
    fun delete(file: File)

    fun exists(file: File): Boolean

    fun rename(from: File, to: File)

    fun createDirectory(file: File)

    @Throws(FileNotFoundException::class)
    fun openOutputStream(file: File): b0_2

    fun length(file: File): Long

    /**
     * DEFAULT is created once with the companion and is shared by every caller that uses it.
     */
    companion object {
        val DEFAULT: FileSystem = DefaultFileSystem()
    }
}
