/*
 * Describes a disk cache that hands out editors and snapshots by string key, plus a builder that
 * sizes it. Directory must be set before build. Build then creates the directory, takes a share of
 * its volume's total space clamped between a floor and a ceiling, and passes that size with the
 * directory, file system and dispatcher to RealDiskCache.
 */
package cache

import android.os.StatFs
import java.io.Closeable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.q0_2
import lu.c0_2
import lu.o_2
import lu.x_2

public interface DiskCache {

    public abstract fun getFileSystem(): o_2

    public abstract fun edit(key: String): RealDiskCache.Editor?

    public abstract fun get(key: String): RealDiskCache.Snapshot?

    public class DiskCacheBuilder {

        @JvmField
        public var directory: c0_2? = null

        @JvmField
        public val fileSystem: x_2 = o_2.a

        @JvmField
        public val maxSizePercent: Double = 0.02

        @JvmField
        public val minimumMaxSizeBytes: Long = 10485760L // 10 MiB

        @JvmField
        public val maximumMaxSizeBytes: Long = 250L shl 20

        @JvmField
        public val dispatcher: CoroutineDispatcher = q0_2.b

        public fun build(): RealDiskCache {
            val directory = checkNotNull(directory) { "directory == null" }
            // Example: 0.02 of a 64 GiB volume is about 1.3 GiB, so coerceIn returns the 250 MiB
            // ceiling; 0.02 of 200 MiB is 4 MiB, raised to the 10 MiB floor. A non-positive
            // percent gives 0.
            val maxSize = maxSizePercent.takeIf { it > 0 }
                ?.let {
                    try {
                        val file = directory.k()
                        file.mkdir()

                        val path = file.absolutePath
                        val statFs = StatFs(path)

                        val maxSizeBytes = (it * statFs.blockCountLong * statFs.blockSizeLong).toLong()

                        maxSizeBytes.coerceIn(minimumMaxSizeBytes, maximumMaxSizeBytes)
                    } catch (e: Exception) {
                        minimumMaxSizeBytes
                    }
                } ?: 0L

            return RealDiskCache(
                maxSize = maxSize,
                directory = directory,
                fileSystem = fileSystem,
                dispatcher = dispatcher,
            )
        }
    }

    public interface DiskCacheSnapshot : Closeable {

        public fun getData(): c0_2

        public fun getMetadata(): c0_2

        public fun openEditor(): RealDiskCache.Editor?
    }
}
