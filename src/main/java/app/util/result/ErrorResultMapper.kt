package app.util.result

import android.util.Log
import java.io.IOException
import search.result.SearchResult

/**
 * Логирует ошибку (обёрнутую в новый [Exception]) и сводит её к [SearchResult]:
 * [IOException] → [SearchResult.Idle], всё прочее → [SearchResult.Failed].
 */
object ErrorResultMapper {
    @JvmStatic
    fun toResult(exception: Exception?, tag: String?, errorMessage: String): SearchResult {
        // The original error is kept as the cause. A null exception still logs a stack trace taken
        // here.
        Log.e(tag, errorMessage, Exception(exception))
        // Null is not an IOException, so it maps to Failed.
        return if (exception is IOException) SearchResult.Idle else SearchResult.Failed
    }
}
