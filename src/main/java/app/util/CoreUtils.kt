/*
 * Collects unrelated helpers behind one class: JSON number scaling, concurrent map creation,
 * coroutine bridges for a database handle, flow sharing setup, 4x4 float matrix math, Compose
 * state helpers, number formatting and argument checks. The class implements three interfaces
 * through one method each. The companion object holds the remaining stateless helpers. The matrix
 * helpers treat a FloatArray as 16 column-major entries, with translation in indices 12 to 14.
 * Arrays from identityMatrix or setIdentity can be passed to translateMatrix, mapPoint and
 * mapRectBounds, and setIdentity, translateMatrix and mapRectBounds change their arguments in
 * place.
 */
package app.util

import a7.s_2
import a7.z_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.CancellationSignal
import android.util.TypedValue
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.protobuf.i1_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import category.CategoryTreeNode
import category.SelectedCategory
import com.google.android.gms.internal.measurement.i9_2
import com.google.gson.internal.ObjectConstructor
import com.squareup.moshi.JsonReader
import ef.u1_2
import ef.w1_2
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.a2_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.g1_2
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.m1_2
import kotlinx.coroutines.flow.s0_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.q1_2
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import l9.h0_2
import l9.p_2
import st.a
import st.b
import st.c
import st.j
import y.j1_2
import y.l1_2

/**
 * Has no fields, so any instance can be passed wherever one of its three interfaces is expected
 * and behaves the same as any other.
 */
class CoreUtils : u1_2<Any>, h0_2<Any>, ObjectConstructor<Any> {

    override fun c(reader: JsonReader, scale: Float): Any {
        // Scales the number read from the reader and rounds it to the nearest whole value, with
        // halves rounding up; for example, 1.25 with scale 2 gives 2.5, which becomes 3.
        return Math.round(p_2.d(reader) * scale)
    }

    override fun construct(): Any {
        // Each call returns a new empty map, so no two constructed objects share entries.
        return ConcurrentHashMap<Any, Any>()
    }

    override fun zza(): Any {
        // touches the flag registry so that its class is initialized
        w1_2.a
        return i9_2.b.zza().e().toInt()
    }

    companion object {

        /**
         * INSTANCE, SHARED and DEFAULT are three separate objects, but they act identically
         * because the class holds no state.
         */
        @JvmField
        val INSTANCE = CoreUtils()

        @JvmField
        val TEXT_POINTER_ICON = t1.b_2(1008)

        @JvmField
        val SHARED = CoreUtils()

        @JvmField
        val DEFAULT = CoreUtils()

        inline fun collectSelectedPath(
            root: CategoryTreeNode,
            selected: SelectedCategory
        ): Pair<ArrayList<CategoryTreeNode>, CategoryTreeNode> = category.collectSelectedPath(root, selected)

        @OptIn(InternalCoroutinesApi::class)
        fun configureSharing(upstream: Flow<*>): m1_2<Any?> {
            // The default extra buffer is one less than the configured value, never below zero: a
            // value of 64 gives 63, and 0 or 1 gives 0.
            var extraCapacity = maxOf(1, rt.f_2.a_2.b) - 1
            if (upstream is ChannelFlow<*>) {
                // The upstream's context, overflow and capacity carry over only when j() returns
                // non-null; otherwise the defaults at the end apply to the upstream as given.
                val channelFreeUpstream = upstream.j()
                if (channelFreeUpstream != null) {
                    val overflow = upstream.c
                    val capacity = upstream.b
                    // -3, -2 and 0 are the optional, buffered and rendezvous channel capacities
                    if (capacity != -3 && capacity != -2 && capacity != 0) {
                        extraCapacity = capacity
                    } else if (overflow != BufferOverflow.SUSPEND || capacity == 0) {
                        extraCapacity = 0
                    }
                    return m1_2(extraCapacity, upstream.a, overflow, channelFreeUpstream)
                }
            }
            return m1_2(extraCapacity, EmptyCoroutineContext, BufferOverflow.SUSPEND, upstream)
        }

        fun identityMatrix(): FloatArray {
            return floatArrayOf(
                1f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f,
                0f, 0f, 1f, 0f,
                0f, 0f, 0f, 1f
            )
        }

        fun dpToPxFloat(context: Context, dp: Int): Float {
            val displayMetrics = context.resources.displayMetrics
            // The result scales with screen density; for example, 16 dp at density 2.75 gives
            // 44.0.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics)
        }


        suspend fun <R> executeWithCancellation(
            db: s_2,
            cancellationSignal: CancellationSignal,
            callable: Callable<R>
        ): R {
            // When both checks pass, the callable runs right away on the calling thread without
            // suspending, and the cancellation signal is never touched.
            return if (db.n() && db.k()) {
                callable.call()
            } else {
                // Uses the dispatcher carried by the caller's context element when present,
                // otherwise the one derived from db.
                val dispatcher = coroutineContext[z_2.c]
                    ?.a
                    ?: he.a_2.Q(db)
                suspendCancellableCoroutine { continuation ->
                    val job = GlobalScope.launch(dispatcher) {
                        try {
                            continuation.resume(callable.call())
                        } catch (exception: Throwable) {
                            // Any throwable from the callable, unchecked or checked, is rethrown
                            // to the suspended caller.
                            continuation.resumeWithException(exception)
                        }
                    }
                    // Cancelling the caller both signals the callable through the
                    // CancellationSignal and cancels the launched job.
                    continuation.invokeOnCancellation {
                        cancellationSignal.cancel()
                        job.cancel()
                    }
                }
            }
        }



        suspend fun <R> executeInTransaction(
            db: s_2,
            callable: Callable<R>
        ): R {
            return if (db.n() && db.k()) {
                callable.call()
            } else {
                val interceptor = coroutineContext[z_2.c]?.a
                // Prefers the element already in the caller's context, so nested calls reuse it
                // instead of deriving a new one from db.
                val transactionElement = interceptor ?: he.a_2.T(db)
                withContext(transactionElement) {
                    callable.call()
                }
            }
        }



        fun drawableToBitmap(context: Context, drawableRes: Int): Bitmap? {
            // Returns null when the resource resolves to no drawable.
            val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return null
            // The intrinsic size is used as is, and Bitmap.createBitmap throws when either
            // dimension is zero or negative.
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        fun createTableFlow(
            db: s_2,
            tableNames: Array<String>,
            callable: Callable<Any?>
        ): Flow<Any?> {
            return g1_2(a7.b_2(false, db, tableNames, callable, null))
        }

        @OptIn(InternalCoroutinesApi::class)
        fun startCollection(
            scope: CoroutineScope,
            context: CoroutineContext,
            flow: Flow<*>,
            shared: MutableSharedFlow<*>,
            started: SharingStarted,
            initialValue: Any?
        ): a2_2 {
            // eager sharing starts dispatched, every other mode starts undispatched
            val start = if (started == SharingStarted.Eagerly) {
                CoroutineStart.DEFAULT
            } else {
                CoroutineStart.UNDISPATCHED
            }
            val sharing = s0_2(started, flow, shared, initialValue, null)
            // Merges the scope's context with the given one, so elements in the given context take
            // precedence.
            val newContext = scope.newCoroutineContext(context)
            val coroutine = if (start.isLazy) {
                q1_2(newContext, sharing)
            } else {
                a2_2(newContext, true)
            }
            // The coroutine acts as both the receiver and the completion of the sharing block, and
            // it is returned so the caller can cancel the sharing.
            start.invoke(sharing, coroutine, coroutine)
            return coroutine
        }

        fun indentedLabel(node: CategoryTreeNode): String = format.categoryTitle(node)

        inline fun Context.dpToPx(dp: Int): Int {
            // The result is truncated toward zero: 3 dp at density 1.5 gives 4.5, which becomes 4.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                resources.displayMetrics
            ).toInt()
        }

        // projects a packed point through a 4x4 column-major matrix, dividing by w
        fun mapPoint(l: Long, fs: FloatArray): Long {
            val inX = i1.c_2.e(l)
            val inY = i1.c_2.f(l)
            val w =
                1 / (fs[3] * inX + fs[7] * inY + fs[15])
            // A zero denominator would give an infinite w, so the point collapses to (0, 0)
            // instead of carrying infinities.
            val divW = if (w.isInfinite() || w.isNaN()) 0f else w
            val x =
                divW * (fs[0] * inX + fs[4] * inY + fs[12])
            val y =
                divW * (fs[1] * inX + fs[5] * inY + fs[13])
            return i1_2.b(x, y)
        }

        fun mapRectBounds(fs: FloatArray, rect: i1.b_2) {
            // Fields a and c are used as x, and b and d as y; all four corners are mapped, because
            // rotation or perspective can move any of them to the edge.
            val tl = mapPoint(i1_2.b(rect.a, rect.b), fs)
            val tr = mapPoint(i1_2.b(rect.a, rect.d), fs)
            val bl = mapPoint(i1_2.b(rect.c, rect.b), fs)
            val br = mapPoint(i1_2.b(rect.c, rect.d), fs)

            // Replaces the rect with the axis-aligned bounds of the mapped corners, overwriting
            // its original values.
            rect.a = minOf(i1.c_2.e(tl), i1.c_2.e(tr), i1.c_2.e(bl), i1.c_2.e(br))
            rect.b = minOf(i1.c_2.f(tl), i1.c_2.f(tr), i1.c_2.f(bl), i1.c_2.f(br))
            rect.c = maxOf(i1.c_2.e(tl), i1.c_2.e(tr), i1.c_2.e(bl), i1.c_2.e(br))
            rect.d = maxOf(i1.c_2.f(tl), i1.c_2.f(tr), i1.c_2.f(bl), i1.c_2.f(br))
        }

        @Composable
        fun rememberThemeConfig(): OverscrollEffect {
            val context = LocalContext.current
            val config: OverscrollConfiguration? = l1_2.a_5.current
            return if (config != null) {
                // The effect is rebuilt only when the context or configuration changes.
                remember(context, config) { y.b_2(context, config) }
            } else {
                // A null configuration returns the fixed j1_2.a value and allocates nothing.
                j1_2.a
            }
        }

        @Composable
        inline fun <T> LiveData<T>.rememberLiveDataState(): State<T?> {
            val initialValue = value
            val lifecycleOwner = LocalLifecycleOwner.current
            val state: MutableState<T?> =
                remember { mutableStateOf(if (isInitialized) value else initialValue) }

            // Re-registers the observer whenever the LiveData or lifecycle owner changes, and
            // removes it on dispose so the old owner stops pushing into this state.
            DisposableEffect(this, lifecycleOwner) {
                val observer = Observer<T> {
                    state.value = it
                }
                observe(lifecycleOwner, observer)

                onDispose {
                    removeObserver(observer)
                }
            }

            return state
        }

        fun checkNotNull(obj: Any?,msg:String) {
            if(obj == null) {
                throw NullPointerException(msg)
            }
        }

        // GET and HEAD requests carry no body
        fun hasRequestBody(method:String):Boolean{
            // The comparison is case-sensitive, so "get" or "head" counts as having a body.
            return !method.equals("GET") && !method.equals("HEAD");
        }

         fun formatNumber(d: Double?): String {
            return if (d == null) {
                ""
            } else {
                // English symbols with a comma decimal separator and a space grouping separator
                // give 1234567.891 as "1 234 567,89", with at most two fraction digits.
                val symbols = DecimalFormatSymbols(Locale.ENGLISH)
                symbols.decimalSeparator = ','
                symbols.groupingSeparator = ' '
                DecimalFormat("###,###.##", symbols).format(d)
            }
        }

        fun checkPositive(value:Int,name:String){
            if (value <= 0) {
                // For example, value 0 with name "count" gives the message "count > 0 required but
                // it was 0".
                throw java.lang.IllegalArgumentException(name + " > 0 required but it was " + value)
            }
        }

        fun setIdentity(m:FloatArray) {
             // Overwrites all 16 entries, so the array needs at least 16 elements, and any earlier
             // contents are discarded.
             for (i in 0 until 4)
                 for (j in 0 until 4)
                     m[i * 4 + j] = (if (i == j) 1 else 0).toFloat()
         }

        // applies a translation by (tx, ty, 0) to the column-major matrix
        fun translateMatrix(m:FloatArray, tx:Float , ty:Float ) {
            val dx =  tx
            val dy =  ty
            val dz =  0f

            // Each new translation entry is a matrix row dotted with (tx, ty, 0, 1), which is the
            // same as post-multiplying by a translation matrix; for the identity matrix this
            // leaves m[12] = tx and m[13] = ty.
            val rm0 =  m[0] * dx + m[4] * dy + m[8] * dz + m[12]
            val rm1 =  m[1] * dx + m[5] * dy + m[9] * dz + m[13]
            val rm2 =  m[2] * dx + m[6] * dy + m[10] * dz + m[14]
            val rm3 =  m[3] * dx + m[7] * dy + m[11] * dz + m[15]

            m[12] = rm0
            m[13] = rm1
            m[14] = rm2
            m[15] = rm3

        }
    }

}
