package util3

import android.database.Cursor
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import persistence.RoomDatabaseBase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Shared static helpers: the view lookups of the binding classes and coroutine starts in a view
 * model's scope.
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

    /** Room's DBUtil.query: runs [query] on [database] without a cancellation signal. */
    @JvmStatic
    fun query(database: RoomDatabaseBase, query: SupportSQLiteQuery): Cursor =
        androidx.room.util.query(database as RoomDatabase, query, false, null)
}
