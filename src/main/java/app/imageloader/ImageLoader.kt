/*
 * Declares the image loader contract and a builder that assembles a RealImageLoader from lazily
 * created parts. build() wraps the memory cache, the disk cache and, unless one was supplied, the
 * OkHttpClient in Lazy values, so none is created until first used. The memory cache size is a
 * heap fraction times the app's memory class. The disk cache comes from DiskCacheSingleton, so
 * once one exists, later builds reuse that instance.
 */
package app.imageloader

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.core.content.ContextCompat
import okhttp3.OkHttpClient
import okio.Path.Companion.toOkioPath

interface ImageLoader {

    fun enqueue(
        request: ImageRequest,
    ): Disposable

    val defaults: DefaultRequestOptions

    suspend fun execute(
        request: ImageRequest,
    ): ImageResult

    val memoryCache: ImageMemoryCache

    val components: ComponentRegistry

    class ImageLoaderBuilder(context: Context) {

        /**
         * Only the application context is kept, so the loader does not retain an Activity or other
         * short-lived context.
         */
        private val context = context.applicationContext
        private val defaults = DEFAULT_REQUEST_OPTIONS
        internal var okHttpClient: Lazy<OkHttpClient>? = null
        /**
         * Created together with the builder, so every build() call on the same builder passes the
         * same pool.
         */
        private val bitmapPool = BitmapPool()

        fun build(): RealImageLoader {
            val memoryCache = lazy {
                // Fraction of the memory class given to the strong cache: 0.15 on low-RAM devices,
                // else 0.20. A missing ActivityManager fails the !! check, and the catch then
                // falls back to 0.20.
                val maxHeapSize = try {
                    val activityManager =
                        ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                    if (activityManager.isLowRamDevice) {
                        0.15
                    } else {
                        0.20
                    }

                } catch (e: Exception) {
                    0.20
                }
                val referenceCounter = RealReferenceCounter()
                // Size in bytes, for example 0.20 × 256 × 1024 × 1024 = 53687091.2, which toInt
                // truncates to 53687091.
                val maxSize = if (maxHeapSize > 0.0) {
                    // Memory class in megabytes, 256 when it cannot be read
                    val memoryClass = try {
                        val activityManager =
                            ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                        // Apps with the large-heap manifest flag use largeMemoryClass instead of
                        // memoryClass.
                        val isLargeHeap =
                            (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
                        if (isLargeHeap) {
                            activityManager.largeMemoryClass
                        } else {
                            activityManager.memoryClass
                        }
                    } catch (e: Exception) {
                        256
                    }
                    (maxHeapSize * memoryClass * 1024.0 * 1024.0).toInt()
                } else {
                    0
                }
                // The strong cache and the MemoryCache share one reference counter. A non-positive
                // size gets EmptyStrongMemoryCache instead of StrongMemoryCache.
                MemoryCache(
                    strongMemoryCache = if (maxSize > 0) {
                        StrongMemoryCache(maxSize, referenceCounter)
                    } else {
                        EmptyStrongMemoryCache(referenceCounter)
                    },
                    referenceCounter = referenceCounter
                )
            }

            val diskCache = lazy {
                // Locking on the singleton means concurrent first accesses build at most one
                // DiskCache, and later accesses return the stored instance.
                synchronized(DiskCacheSingleton) {
                    return@lazy DiskCacheSingleton
                        .instance ?: run {
                        val builder = DiskCache.Builder()
                        val cacheDir = context.cacheDir
                        cacheDir.mkdirs()
                        // The directory is the result of rq.c_2.e0 applied to the app cache dir,
                        // converted to an Okio Path for the builder.
                        builder.directory = rq.c_2.e0(cacheDir).toOkioPath()
                        builder.build()
                            .also {
                                DiskCacheSingleton.instance = it
                            }
                    }
                }
            }

            // A client set through okHttpClient is used first; otherwise a default OkHttpClient is
            // created on first use.
            return RealImageLoader(
                context = context,
                defaults = defaults,
                memoryCache = memoryCache,
                diskCache = diskCache,
                httpClient = okHttpClient ?: lazy { OkHttpClient() },
                components = ComponentRegistry(),
                bitmapPool = bitmapPool,
            )
        }

    }


}
