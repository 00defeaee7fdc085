/*
 * Makes an instrumented HTTP GET for a fixed assetlinks.json, reads the whole body and passes the
 * set of target package names to onSuccess, or the failure to onError. The work blocks the calling
 * thread. dispose only sets a flag: it suppresses later callbacks but does not stop a request
 * already in progress.
 */
package app.links

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import fetch.Fetcher
import ru.tinkoff.acquiring.sdk.exceptions.NetworkException
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

internal class AssetLinksFetcher : Fetcher<PackageNamesResult> {

    /**
     * Volatile so that a dispose from another thread is seen before each callback.
     */
    @Volatile
    private var _disposed = false

    override fun fetchPackageNames(
            onSuccess: (PackageNamesResult) -> Unit,
            onError: (Exception) -> Unit,
    ) {
        var reader: InputStreamReader? = null
        var httpConnection: HttpURLConnection? = null
        try {
            val connection = FirebasePerfUrlConnection.instrument(
                URL("https://qr.nspk.ru/.well-known/assetlinks.json").openConnection()
            ) as HttpURLConnection
            httpConnection = connection
            connection.requestMethod = "GET"
            connection.connect()

            val code = connection.responseCode
            // Any status other than 200, including other 2xx codes, goes to onError and the body
            // is never read.
            if (code != HttpURLConnection.HTTP_OK) {
                if (!_disposed) onError(NetworkException("Got server error response code $code"))
                return
            }

            val input = InputStreamReader(connection.inputStream)
            reader = input
            val buffer = CharArray(4096)
            val stringBuilder = StringBuilder()
            var bytesRead = 0

            // Reads up to 4096 chars per pass until read returns -1; for example, a 10,000-char
            // body takes passes of 4096, 4096 and 1808.
            while ({
                        bytesRead = input.read(buffer, 0, buffer.size)
                        bytesRead
                    }() != -1
            ) {
                stringBuilder.append(buffer, 0, bytesRead)
            }

            val body = stringBuilder.toString()
            val gson = GsonBuilder().create()
            // Collects target.package_name of every entry in the asset links list
            val parts = (gson.fromJson(body, MutableList::class.java) as List<*>)
                .map { item ->
                    ((item as Map<*, *>)["target"] as Map<*, *>)["package_name"]
                }
                .toSet()

            // Duplicate names collapse in the set, and an entry without package_name adds a null
            // element.
            if (!_disposed) onSuccess(PackageNamesResult(packageNames = parts))
        } catch (e: IOException) {
            if (!_disposed) onError(e)
        } catch (e: JsonParseException) {
            if (!_disposed) onError(e)
        } finally {
            // Runs on every path, including the early return for a bad status, where the reader is
            // still null.
            reader?.close()
            httpConnection?.disconnect()
        }
    }

    override fun dispose() {
        _disposed = true
    }
}
