package util3

import android.database.Cursor
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.room.util.query as roomQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.writeAny as apolloWriteAny
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Shared static helpers: the view lookups of the binding classes, coroutine starts in a view
 * model's scope, database queries, and copying a buffered GraphQL value into a JSON writer.
 */
object ViewFinder {
    /**
     * Looks for [id] among the descendants of [rootView], never [rootView] itself; a view that is
     * not a group has no children, so the answer is null.
     */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<T>(id)
            if (view != null) return view
        }
        return null
    }

    @JvmStatic
    fun <T : View> find(rootView: View, id: Int): T? = findChildViewById(rootView, id)

    @JvmStatic
    fun <T : View> findViewById(rootView: View, id: Int): T? = findChildViewById(rootView, id)

    @JvmStatic
    fun <T : View> findView(rootView: View, id: Int): T? = findChildViewById(rootView, id)

    @JvmStatic
    fun <T : View> findChild(rootView: View, id: Int): T? = findChildViewById(rootView, id)

    @JvmStatic
    fun <T : View> findChildView(rootView: View, id: Int): T? = findChildViewById(rootView, id)

    /** Starts [block] in the view model's scope, so it is cancelled when the view model is cleared. */
    @JvmStatic
    fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
        launch(viewModel, EmptyCoroutineContext, block)

    @JvmStatic
    fun launch(viewModel: ViewModel, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        viewModel.viewModelScope.launch(context, block = block)

    @JvmStatic
    fun launchInViewModel(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
        launch(viewModel, block)

    /** Runs [query] on [db] and answers its cursor, which the caller closes. */
    @JvmStatic
    fun query(db: persistence.RoomDatabaseBase, query: SupportSQLiteQuery): Cursor =
        roomQuery(db as RoomDatabase, query, false, null)

    /** Writes [value] (a map, list, string, number, boolean or null) as JSON, as Apollo's writeAny does. */
    @JvmStatic
    fun writeAny(writer: JsonWriter, value: Any?) = writer.apolloWriteAny(value)

    @JvmStatic
    fun F(writer: JsonWriter, value: Any?) = writeAny(writer, value)
}
