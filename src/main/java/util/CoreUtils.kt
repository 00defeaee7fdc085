/*
 * Holds a grab bag of static helpers in the companion object of CoreUtils, plus a few interface
 * implementations on the class itself: hardware-bitmap admission checks, a SQLite open-helper
 * factory and an empty product-count callback. Most helpers are stateless conversions. They pack
 * floats and units into Long values, map Kotlin classes to Java primitive or boxed classes, parse
 * animation keyframes, read Opus and transport-stream headers and build GraphQL responses. Shared
 * state is small: a file-descriptor count behind a lock, an instant-app cache guarded by the
 * companion's monitor, dispatchers cached in each database's backing map, and Koin module changes
 * serialized on one lock. Several coroutine helpers start a suspend block in the caller's frame
 * without dispatching and then convert its immediate result or failure. setupTimeout and
 * withTimeoutOrNull work as a pair, and wrapEnhancement, requiresNameMangling and their neighbours
 * call one another recursively over type descriptors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util

import address.AddressInfo
import android.content.ComponentCallbacks
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScope
import androidx.emoji2.text.g_2
import androidx.emoji2.text.k_2
import androidx.emoji2.text.l_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import animatable.AnimatableColorValue
import animatable.AnimatableFloatValue
import animatable.AnimatableIntegerValue
import animatable.AnimatablePointValue
import annotations.Annotations
import annotations.CompositeAnnotations
import awaiting.AwaitLatch
import bitmaps.FileDescriptorCounter
import bitmaps.HardwareBitmapService
import builtins.BuiltinNames
import callbacks.ResultListenerAdapter
import calls.Caller
import catalog.CharacteristicItem
import com.google.android.gms.internal.measurement.i9_2
import com.google.common.base.VerifyException
import common.CommonFunctions
import composition.Composition
import constraint.ConstraintLayoutScope
import constraint.ConstraintMeasurePolicy
import constraint.ConstraintState
import constraint.HelpersChangedCallback
import constraint.InlineConstraintSet
import constraint.LayoutParentData
import constraint.Measurer
import corner.CornerTreatment
import database.DatabaseBase
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import descriptorutils.DescriptorNames
import di.android.AndroidScopeComponent
import di.component.KoinComponent
import di.component.KoinScopeComponent
import di.core.Koin
import di.module.Module
import di.parameter.ParametersHolder
import di.scope.Scope
import elevation.ElevationOverlayProvider
import errortypes.ErrorType
import flags.FlagSupplier
import floatvalues.FloatParser
import frames.StackFrameContinuation
import graphql.AdapterContext
import graphql.Adapters
import graphql.CustomScalarAdapters
import graphql.Executable
import graphql.ExecutionContext
import graphql.GraphQlResponse
import graphql.Operation
import graphqlerrors.ErrorsReader
import graphqljson.JsonReaders
import graphqljson.MapJsonWriter
import graphqljson.ResponseJsonReader
import inlineclasses.InlineClassChecks
import intvalues.IntegerParser
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.BreakIterator
import java.util.AbstractCollection
import java.util.UUID
import java.util.concurrent.ExecutionException
import jobstate.JobStates
import json.JsonAdapter
import json.Moshi
import jsonadapters.NonNullJsonAdapter
import jsonadapters.NullSafeJsonAdapter
import jsonreader.JsonStreamException
import jsonreader.JsonStreamReader
import jsonreader.JsonStreamReaderBase
import keyframes.ColorParser
import keyframes.KeyframesParser
import keyframes.PointParser
import keyinput.KeyEvents
import keys.UniqueKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.experimental.xor
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.javaType
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.a0_2
import kotlinx.coroutines.b1_2
import kotlinx.coroutines.b2_2
import kotlinx.coroutines.f2_2
import kotlinx.coroutines.flow.n_2
import kotlinx.coroutines.flow.s1_2
import kotlinx.coroutines.internal.r_2
import kotlinx.coroutines.internal.w_2
import kotlinx.coroutines.j0_2
import kotlinx.coroutines.s0_2
import kotlinx.coroutines.u0_2
import lifecyclescope.LifecycleScopes
import measure.Measurable
import media.ParsableByteArray
import names.FqName
import names.FqNameUnsafe
import names.Name
import platform.PlatformVersion
import app.callback.ProductCountListener
import references.ConstraintReference
import reflectimpl.KTypeImpl
import reflectimpl.KotlinReflectionInternalError
import results.ResultSupport
import ru.mivevik.api.model.Product
import ru.mivevik.domain.product.SkuCharacteristic
import screen.ScreenUtils
import shape.CutCornerTreatment
import shape.RoundedCornerTreatment
import shape.ShapeBackgroundDrawable
import sizes.Dimension
import sizes.Size
import sqlite.OpenHelper
import sqliteframework.FrameworkOpenHelper
import state.SharedState
import strings.StringConcat
import tasks.FailureListenerEntry
import tasks.SuccessListenerEntry
import tasks.TaskExecutors
import tasks.TaskImpl
import types.FlexibleType
import types.FlexibleTypeWithEnhancement
import types.KotlinType
import types.SimpleType
import types.SimpleTypeWithEnhancement
import types.TypeWithEnhancement
import types.UnwrappedType
import app.base2.BaseFragment
import viewcompat.ViewCompatHelper

/**
 * The class has no fields of its own. The file-descriptor check reads and writes the
 * FileDescriptorCounter statics, so every instance, including DEFAULT and SECONDARY below, sees
 * the same count and the same last answer.
 */
open class CoreUtils : ProductCountListener, FlagSupplier, OpenHelper.Factory, HardwareBitmapService {

    /**
     * Does nothing with the product or the count.
     */
    override fun onCountChanged(product: Product, count: Int) {
    }

    /**
     * Both sides must be known pixel sizes above 100. A side given in any other Dimension counts
     * as Int.MAX_VALUE and so passes. Example: 200 x 100 pixels gives false because 100 is not
     * above 100, while 200 pixels by a non-pixel height gives true.
     */
    override fun allowHardwareMainThread(size: Size): Boolean {
        val width = size.width
        if ((if (width is Dimension.Pixels) width.px else Int.MAX_VALUE) > 100) {
            val height = size.height
            if ((if (height is Dimension.Pixels) height.px else Int.MAX_VALUE) > 100) {
                return true
            }
        }
        return false
    }

    /**
     * Builds a new FrameworkOpenHelper on every call, passing the configuration's five settings
     * through unchanged; nothing is cached here.
     */
    override fun create(configuration: OpenHelper.Configuration): OpenHelper {
        return FrameworkOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery,
        )
    }

    // Re-counts the open file descriptors at most every 30 calls or 30 seconds.
    override fun allowHardwareWorkerThread(): Boolean {
        synchronized(FileDescriptorCounter.lock) {
            // checkCount is read before it is incremented, so after a reset the first call reads
            // 0. The recount happens on the 31st call, which reads 30, or on the first call once
            // 30000 ms of uptime have passed since the last recount.
            val count = FileDescriptorCounter.checkCount++
            if (count >= 30 || SystemClock.uptimeMillis() > FileDescriptorCounter.lastCheckMillis + 30000) {
                FileDescriptorCounter.checkCount = 0
                FileDescriptorCounter.lastCheckMillis = SystemClock.uptimeMillis()
                // A null listing, such as when the directory cannot be read, counts as zero
                // entries, so the answer becomes true. Fewer than 800 entries means descriptors
                // are available.
                val files = FileDescriptorCounter.fdDirectory.list()
                FileDescriptorCounter.hasAvailableDescriptors = (files ?: emptyArray<String>()).size < 800
            }
            // Between recounts the stored answer is returned unchanged, so a burst of calls costs
            // one directory listing at most.
            return FileDescriptorCounter.hasAvailableDescriptors
        }
    }

    override fun get(): Any {
        return i9_2.b.zza().z().toInt()
    }

    companion object {

        /**
         * appContext and cachedInstantApp together form the cache used by checkInstantApp. The
         * cached answer is reused only while the same application Context object is passed in.
         */
        @JvmField
        var appContext: Context? = null

        @JvmField
        var cachedInstantApp: Boolean? = null

        @JvmField
        var sharedState: SharedState? = null

        @JvmField
        val DEFAULT = CoreUtils()

        @JvmField
        val SECONDARY = CoreUtils()

        @JvmField
        val NONE_MARKER = kotlinx.coroutines.internal.u_2("NONE")

        @JvmField
        val PENDING_MARKER = kotlinx.coroutines.internal.u_2("PENDING")

        @JvmStatic
        fun dpToPx(ctx: Context, dp: Int): Int {
            // Multiplies by the display density and truncates toward zero. For example, 10 dp at
            // density 2.625 is 26.25 and returns 26.
            return (dp * ctx.resources.displayMetrics.density).toInt()
        }

        @JvmStatic
        fun toCharacteristicPairs(chars: List<SkuCharacteristic>): ArrayList<CharacteristicItem> {
            // The list is presized to the input and keeps its order, one CharacteristicItem per
            // characteristic with its title and values.
            val result = ArrayList<CharacteristicItem>(chars.size)
            for (characteristic in chars) {
                result.add(CharacteristicItem(characteristic.title, characteristic.values))
            }
            return result
        }

        @JvmStatic
        fun constantTimeEquals(b1: ByteArray?, b2: ByteArray): Boolean {

            // A null first array is never equal. The second array must be non-null.
            if (b1 == null) {
                return false
            }

            if (b1.size != b2.size) {
                return false
            }

            // Every byte pair is XORed into r with no early exit, so the loop runs the full length
            // whether the arrays differ at the first byte or the last. r stays 0 only if all pairs
            // match.
            var r = 0
            b1.indices.forEach { i ->
                r = r or (b1[i].toInt() xor b2[i].toInt())
            }

            return r == 0
        }

        @JvmStatic
        fun loadKoinModule(module: Module) {
            // Loading and unloading take the same lock, so module changes from different threads
            // do not interleave.
            synchronized(k_2.a) {
                k_2.a
                    .j()
                    .loadModules(listOf(module))
            }
        }

        @JvmStatic
        fun unloadKoinModule(module: Module) {
            synchronized(k_2.a) {
                k_2.a
                    .j()
                    .unloadModules(listOf(module), true)
            }
        }

        // Uses the emoji processor when it is loaded, so that an emoji counts as one character.
        @JvmStatic
        fun followingCharacterBoundary(offset: Int, text: String): Int {
            // Only an instance whose b() equals 1 is kept. Otherwise emojiCompat stays null and
            // the BreakIterator path below runs.
            var emojiCompat: g_2? = null
            if (g_2.c()) {
                val instance = g_2.a()
                emojiCompat = if (instance.b() == 1) instance else null
            }
            var emojiBoundary: Int? = null
            if (emojiCompat != null) {
                check(emojiCompat.b() == 1) { "Not initialized yet" }
                val processor: l_2 = emojiCompat.e.b
                val chars: CharSequence = text
                // -1 means no boundary was found. It stays -1 when offset lies outside 0 until
                // text.length, so an offset at or past the end always falls through to
                // BreakIterator.
                var boundary = -1
                if (offset >= 0 && offset < text.length) {
                    var spanFound = false
                    if (chars is Spanned) {
                        val spans = chars.getSpans(offset, offset + 1, androidx.emoji2.text.m_2::class.java)
                        if (spans.isNotEmpty()) {
                            boundary = chars.getSpanEnd(spans[0])
                            spanFound = true
                        }
                    }
                    if (!spanFound) {
                        // The processor gets a window of up to 16 characters on each side of
                        // offset, clipped to the text. For offset 5 in a 100-character string the
                        // window is 0 to 21. Its c field is taken as the boundary.
                        boundary = processor.c(
                            text,
                            max(0, offset - 16),
                            min(text.length, offset + 16),
                            Int.MAX_VALUE,
                            true,
                            l_2.c_2(offset),
                        ).c
                    }
                }
                if (boundary != -1) {
                    emojiBoundary = boundary
                }
            }
            if (emojiBoundary != null) {
                return emojiBoundary
            }
            // This fallback runs when the processor gave no boundary. It uses the default locale's
            // character rules to find the next boundary after offset.
            val characterInstance = BreakIterator.getCharacterInstance()
            characterInstance.setText(text)
            return characterInstance.following(offset)
        }

        @JvmStatic
        fun verifyCondition(condition: Boolean, msg: String?, msgArgs: Any?) {
            // The message is built from msg and msgArgs only when the condition fails.
            if (!condition) {
                throw VerifyException(CommonFunctions.lenientFormat(msg, msgArgs))
            }
        }

        // Uses the emoji processor when it is loaded, so that an emoji counts as one character.
        @JvmStatic
        fun precedingCharacterBoundary(offset: Int, text: String): Int {
            var emojiCompat: g_2? = null
            if (g_2.c()) {
                val instance = g_2.a()
                emojiCompat = if (instance.b() == 1) instance else null
            }
            var emojiBoundary: Int? = null
            if (emojiCompat != null) {
                // The character examined is the one just before offset, clamped at 0, so offset 0
                // and offset 1 both examine index 0.
                val start = max(0, offset - 1)
                check(emojiCompat.b() == 1) { "Not initialized yet" }
                val processor: l_2 = emojiCompat.e.b
                val chars: CharSequence = text
                var boundary = -1
                if (start >= 0 && start < text.length) {
                    var spanFound = false
                    if (chars is Spanned) {
                        val spans = chars.getSpans(start, start + 1, androidx.emoji2.text.m_2::class.java)
                        if (spans.isNotEmpty()) {
                            // Here the span's start, not its end, becomes the boundary, which
                            // moves before the whole spanned range.
                            boundary = chars.getSpanStart(spans[0])
                            spanFound = true
                        }
                    }
                    if (!spanFound) {
                        // This uses the same plus-or-minus 16 window as the following search,
                        // centred on start, but the result's b field is used instead.
                        boundary = processor.c(
                            text,
                            max(0, start - 16),
                            min(text.length, start + 16),
                            Int.MAX_VALUE,
                            true,
                            l_2.c_2(start),
                        ).b
                    }
                }
                if (boundary != -1) {
                    emojiBoundary = boundary
                }
            }
            if (emojiBoundary != null) {
                return emojiBoundary
            }
            // BreakIterator.preceding returns the last boundary before offset.
            val characterInstance = BreakIterator.getCharacterInstance()
            characterInstance.setText(text)
            return characterInstance.preceding(offset)
        }

        @JvmStatic
        suspend fun <T, V> withContextUndispatched(
            newContext: CoroutineContext,
            value: V,
            countOrElement: Any?,
            block: suspend (V) -> T,
        ): T = suspendCoroutineUninterceptedOrReturn { continuation ->
            val oldValue = w_2.c(newContext, countOrElement)
            // The value returned by w_2.c is handed back to w_2.a in the finally block. That block
            // runs as soon as the block returns, throws or first suspends, so the caller's thread
            // is restored before this frame exits.
            try {
                // The block starts in the current frame without dispatch. StackFrameContinuation
                // carries newContext for a later resume, and a COROUTINE_SUSPENDED return is
                // passed straight up to the caller.
                block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(continuation, newContext))
            } finally {
                w_2.a(newContext, oldValue)
            }
        }

        @JvmStatic
        fun annotationClassOf(annotation: java.lang.annotation.Annotation): KClass<*> {
            return annotation.annotationType().kotlin
        }

        @JvmStatic
        suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend (f2_2<T?, T?>) -> T): T? {
            // A zero or negative limit returns null at once, and the block never runs.
            if (timeMillis <= 0L) {
                return null
            }
            // coroutine is kept outside the suspend lambda so the catch below can compare it with
            // the coroutine recorded in the timeout exception.
            var coroutine: f2_2<T?, T?>? = null
            try {
                return suspendCoroutineUninterceptedOrReturn { continuation ->
                    val timeoutCoroutine = f2_2<T?, T?>(timeMillis, continuation)
                    coroutine = timeoutCoroutine
                    setupTimeout(timeoutCoroutine, block)
                }
            } catch (e: TimeoutCancellationException) {
                // Only the timeout of this call turns into null.
                if (e.a !== coroutine) {
                    throw e
                }
                return null
            }
        }

        @JvmStatic
        fun arityOf(caller: Caller): Int {
            return caller.parameterTypes.size
        }

        @JvmStatic
        fun wrapEnhancement(type: UnwrappedType, enhancement: KotlinType?): UnwrappedType {
            // An already enhanced type is unwrapped to its origin first, so enhancements never
            // nest and the new enhancement replaces the old one.
            if (type is TypeWithEnhancement) {
                return wrapEnhancement(type.origin, enhancement)
            }
            // No enhancement, or one equal to the type itself, leaves the type bare.
            if (enhancement != null && enhancement != type) {
                // Only simple and flexible types can be wrapped. Any other UnwrappedType throws
                // NoWhenBranchMatchedException.
                return when (type) {
                    is SimpleType -> SimpleTypeWithEnhancement(type, enhancement)
                    is FlexibleType -> FlexibleTypeWithEnhancement(type, enhancement)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            return type
        }

        @JvmStatic
        fun compoundKeyHashOf(composer: Composer): Int {
            return composer.compoundKeyHash
        }

        @JvmStatic
        fun xorBuffers(output: ByteBuffer, left: ByteBuffer, right: ByteBuffer, length: Int) {
            // All three buffers must have at least length bytes remaining. This is checked before
            // any byte moves, so a rejected call leaves every position untouched. A length of 0
            // passes and does nothing.
            if (length < 0 || left.remaining() < length || right.remaining() < length || output.remaining() < length) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor " + "result in out-of-bond accesses.")
            }

            // Relative get and put advance the position of each buffer by length bytes.
            for (i in 0 until length) {
                output.put((left.get() xor right.get()))
            }
        }

        @JvmStatic
        fun enhancementOf(type: KotlinType): KotlinType? {
            return if (type is TypeWithEnhancement) type.enhancement else null
        }

        // Values are numbered from 1; an unknown index falls back to 1.
        @JvmStatic
        fun valueForIndex(index: Int): Int {
            // Index 0 maps to 1 and index 5 to 6, so for 0 to 5 the result is index + 1. For
            // example, 3 gives 4, while -1 or 6 fall back to 1.
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (i in 0 until 6) {
                val value = values[i]
                if (value - 1 == index) {
                    return value
                }
            }
            return 1
        }

        @JvmStatic
        fun javaClassOf(kclass: KClass<*>): Class<*> {
            return kclass.java
        }

        @JvmStatic
        fun joinWithColon(first: String, second: String?): String {
            // second.toString() on null yields "null", and append writes the same four characters,
            // so the capacity still matches. For example, ("id", null) gives "id:null".
            val length = second.toString().length
            return StringBuilder(first.length + 1 + length).append(first).append(":").append(second).toString()
        }

        @JvmStatic
        fun javaObjectTypeOf(kclass: KClass<*>): Class<*> {
            val type: Class<*> = kclass.java
            // Reference types come back unchanged. Only the nine primitive classes, void included,
            // are mapped to their boxed classes by Java name.
            if (!type.isPrimitive) {
                return type
            }
            return when (type.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> type
            }
        }

        @JvmStatic
        fun checkProvidedNotNull(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun javaPrimitiveTypeOf(kclass: KClass<*>): Class<*>? {
            val type: Class<*> = kclass.java
            // A primitive class returns itself. A wrapper maps to its primitive by fully qualified
            // name, and any other class gives null; String::class, for example, gives null.
            if (type.isPrimitive) {
                return type
            }
            return when (type.name) {
                "java.lang.Integer" -> Int::class.java
                "java.lang.Float" -> Float::class.java
                "java.lang.Short" -> Short::class.java
                "java.lang.Character" -> Char::class.java
                "java.lang.Boolean" -> Boolean::class.java
                "java.lang.Byte" -> Byte::class.java
                "java.lang.Long" -> Long::class.java
                "java.lang.Void" -> java.lang.Void.TYPE
                "java.lang.Double" -> Double::class.java
                else -> null
            }
        }

        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean {
            // Identity is checked first, which also makes two nulls equal. A null first argument
            // against a non-null second gives false without calling equals.
            return first === second || (first != null && first.equals(second))
        }

        // A type parameter is erased to its first class bound, else to its first bound.
        @JvmStatic
        fun erasureOfClassifier(classifier: KClassifier): KClass<*> {
            // A class is its own erasure.
            if (classifier is KClass<*>) {
                return classifier
            }
            if (classifier !is KTypeParameter) {
                throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
            }
            val upperBounds = classifier.upperBounds
            // The first bound whose descriptor is a class other than an interface or annotation is
            // preferred. With bounds Comparable<T> and Number, the pick is Number even though
            // Comparable comes first.
            val bound = upperBounds.firstOrNull {
                // Each bound must be a KTypeImpl, or the cast throws ClassCastException.
                val descriptor = (it as KTypeImpl).type.constructor.declarationDescriptor
                val classDescriptor = descriptor as? ClassDescriptor
                classDescriptor != null &&
                    classDescriptor.kind != ClassKind.INTERFACE &&
                    classDescriptor.kind != ClassKind.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull()
            // A bound that is itself a type parameter recurses through erasureOfType. A parameter
            // with no bounds at all yields Any.
            return if (bound != null) erasureOfType(bound) else Any::class
        }

        @JvmStatic
        fun stringEquals(first: String?, second: Any?): Boolean {
            // Identical references, including two nulls, are equal. Otherwise a null first
            // argument is unequal, and String.equals decides the rest, so a non-String second
            // argument is never equal.
            if (first !== second) {
                if (first == null) {
                    return false
                }
                if (!first.equals(second)) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun erasureOfType(type: KType): KClass<*> {
            // A type with no classifier cannot be erased and throws KotlinReflectionInternalError.
            return type.classifier?.let { erasureOfClassifier(it) }
                ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $type")
        }

        @JvmStatic
        fun joinWithColons(first: String, second: String?, third: String?): String {
            // Null parts appear as "null", as in joinWithColon, and the capacity counts them. For
            // example, ("a", "b", null) gives "a:b:null".
            val length = second.toString().length
            val length1 = third.toString().length
            return StringBuilder(first.length + 2 + length + length1).append(first).append(":").append(second).append(":")
                .append(third).toString()
        }

        @JvmStatic
        fun koinOf(callbacks: ComponentCallbacks): Koin {
            // A KoinComponent supplies its own Koin. Every other callbacks object falls back to
            // k_2.b, which throws IllegalStateException when it is null.
            return if (callbacks is KoinComponent) {
                callbacks.getKoin()
            } else {
                k_2.b ?: throw IllegalStateException("KoinApplication has not been started")
            }
        }

        @JvmStatic
        fun scopeOf(callbacks: ComponentCallbacks): Scope {
            // Branch order matters. An object that is both an AndroidScopeComponent and a
            // KoinScopeComponent uses its Android scope, and a plain KoinComponent gets the root
            // scope of its own Koin.
            return when (callbacks) {
                is AndroidScopeComponent -> callbacks.scope
                is KoinScopeComponent -> callbacks.scope
                is KoinComponent -> callbacks.getKoin().scopeRegistry.rootScope
                else -> {
                    val koin = k_2.b ?: throw IllegalStateException("KoinApplication has not been started")
                    koin.scopeRegistry.rootScope
                }
            }
        }

        // Duration of an Opus packet in microseconds, from its TOC byte and frame count byte.
        @JvmStatic
        fun getOpusPacketDuration(x: Byte, y: Byte): Long {
            // config is the top five bits of the first byte, and its low two bits choose the frame
            // count. A value of 0 means one frame, 1 or 2 mean two frames, and 3 takes the count
            // from the low six bits of the second byte.
            val config = (x.toInt() and 0xFF) shr 3
            val frames = when (x.toInt() and 3) {
                0 -> 1
                1, 2 -> 2
                else -> y.toInt() and 63
            }

            // The per-frame duration depends on the config range. Below 12 it is 10000 shl (config
            // and 3), or 60000 when those bits are 3. From 12 to 15 it is 10000 shl (config and
            // 1). From 16 up it is 2500 shl (config and 3). Example: first byte 0x7B gives config
            // 15 and code 3, so a second byte of 4 yields 20000 * 4 = 80000.
            val frameDuration = (if (config < 12) (if ((config and 3) == 3) 60000L else 10000L shl (config and 3)) else if (config < 16) 10000L shl (config and 1) else 2500L shl (config and 3)) * frames
            return frameDuration
        }

        @JvmStatic
        fun queryDispatcher(db: DatabaseBase): a0_2 {
            val backingFieldMap = db.backingFieldMap
            // The dispatcher is created on first use per database and stored in its
            // backingFieldMap under "QueryDispatcher". Later calls return that same object, built
            // over the internal query executor.
            var dispatcher = backingFieldMap["QueryDispatcher"]
            if (dispatcher == null) {
                dispatcher = b1_2(db.internalQueryExecutor)
                backingFieldMap["QueryDispatcher"] = dispatcher
            }
            return dispatcher as a0_2
        }

        @JvmStatic
        fun spOf(value: Double): Long {
            // 4294967296 is 1 shl 32, so the unit field of the packed Long is 1 and the low 32
            // bits hold the float's bits. The Double is narrowed to Float first.
            return packTextUnit(value.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun spOf(value: Int): Long {
            // The Int is converted to Float, so values above 16777216 may round. For example,
            // 16777217 becomes 16777216.0.
            return packTextUnit(value.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun transactionDispatcher(db: DatabaseBase): a0_2 {
            val backingFieldMap = db.backingFieldMap
            // This uses the same lazy per-database caching as queryDispatcher, but under the key
            // "TransactionDispatcher" and over the internal transaction executor.
            var dispatcher = backingFieldMap["TransactionDispatcher"]
            if (dispatcher == null) {
                dispatcher = b1_2(db.internalTransactionExecutor)
                backingFieldMap["TransactionDispatcher"] = dispatcher
            }
            return dispatcher as a0_2
        }

        @JvmStatic
        fun shortAddress(info: AddressInfo): String {
            // Keeps the first two parts separated by ", ". For example, "A, B, C, D" becomes "A,
            // B", and text with no separator comes back whole.
            return info.address.split(", ").take(2).joinToString(", ")
        }

        @JvmStatic
        fun Fragment.getLifecycleScope(): LifecycleCoroutineScopeImpl {
            return LifecycleScopes.scopeOf(W())
        }

        @JvmStatic
        fun View.getVisiblePercentage(): Int {
            val rect = Rect()
            // getLocalVisibleRect returns false when no part of the view is visible, which gives
            // 0.
            if (this.getLocalVisibleRect(rect)) {
                // Visible area is divided by measured area, scaled to a percent and truncated. A
                // 100 x 50 visible part of a 100 x 100 view gives 50.
                val v = rect.width() * rect.height().toDouble() / (measuredHeight * measuredWidth)
                return (v * 100).toInt()
            }

            return 0
        }

        @JvmStatic
        fun hashOfLong(value: Long): Int {
            // The upper 32 bits are folded into the lower ones before truncating, the same mixing
            // as java.lang.Long.hashCode. For example, 1L shl 32 gives 1.
            return (value xor (value ushr 32)).toInt()
        }

        @JvmStatic
        fun inheritEnhancement(type: UnwrappedType, origin: KotlinType): UnwrappedType {
            // Copies origin's enhancement onto type. When origin has none, wrapEnhancement
            // receives null, so an enhanced type is reduced to its own origin.
            return wrapEnhancement(type, enhancementOf(origin))
        }

        @JvmStatic
        fun invalidApplier() {
            throw IllegalStateException("Invalid applier")
        }

        @JvmStatic
        fun isErrorType(type: KotlinType): Boolean {
            val unwrapped = type.unwrap()
            // A flexible type counts as an error type when its delegate is one.
            return unwrapped is ErrorType || unwrapped is FlexibleType && unwrapped.delegate is ErrorType
        }

        @JvmStatic
        @Synchronized
        fun Context.checkInstantApp(): Boolean {
            // Synchronized on the companion, so concurrent callers run one check at a time. The
            // cache is reused only for the same application Context object; a different one clears
            // it and recomputes.
            val applicationContext = applicationContext
            val cachedContext = appContext
            if (cachedContext != null) {
                val cached = cachedInstantApp
                if (cached != null && cachedContext === applicationContext) {
                    return cached
                }
            }

            cachedInstantApp = null

            // From Android O the package manager answers directly. Before that, the answer depends
            // on whether this context's class loader can load the named runtime class.
            if (PlatformVersion.isAtLeastO()) {
                cachedInstantApp = applicationContext.packageManager.isInstantApp
            } else {
                try {
                    classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    cachedInstantApp = true
                } catch (ignore: ClassNotFoundException) {
                    cachedInstantApp = false
                }
            }

            appContext = applicationContext

            // cachedInstantApp is set on every path above, so the !! cannot fail here.
            return cachedInstantApp!!
        }

        @JvmStatic
        fun hasUpperBoundRequiringMangling(type: KotlinType): Boolean {
            // Only type parameters qualify. Their representative upper bound goes to
            // requiresNameMangling, which calls back here when that bound is itself a type
            // parameter.
            val descriptor = type.constructor.declarationDescriptor as? TypeParameterDescriptor ?: return false
            return requiresNameMangling(UniqueKey.representativeUpperBound(descriptor))
        }

        @JvmStatic
        fun isUnspecifiedTextUnit(packed: Long): Boolean {
            // Returns true when bits 32 to 39, where packTextUnit puts the unit type, are all
            // zero. A value from spOf has bit 32 set and so counts as specified.
            return (packed and 0xff00000000L) == 0L
        }

        @JvmStatic
        fun keyOf(keyCode: Int): Long {
            // The key code goes in the upper 32 bits and the lower half is zero. Key code 66, for
            // example, packs to 66 shl 32.
            return (keyCode.toLong() shl 32) or (0L and 0xffffffffL)
        }

        @JvmStatic
        fun <T> mutableStateFlowOf(value: T): s1_2<T> {
            // A null initial value is replaced by androidx.activity.r_2.j before the flow is
            // constructed.
            return s1_2<T>(value ?: androidx.activity.r_2.j)
        }

        // The unit type sits in the high bits, the float value in the low 32 bits.
        @JvmStatic
        fun packTextUnit(value: Float, unitType: Long): Long {
            // Masking the float bits with 0xffffffff stops sign extension; without it, a negative
            // value would set every high bit and overwrite the unit. Example: 1.0f has bits
            // 0x3F800000, so with unit 1 shl 32 the result is 0x13F800000.
            return unitType or (value.toBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun newJob(): b2_2 {
            return b2_2(null)
        }

        @JvmStatic
        fun parametersOf(vararg values: Any?): ParametersHolder {
            return ParametersHolder(values.toMutableList())
        }

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val firstBits = first.toBits().toLong()
            // first goes in the upper 32 bits and second, masked against sign extension, in the
            // lower 32. For example, (1f, 2f) gives 0x3F80000040000000.
            return (second.toBits().toLong() and 0xffffffffL) or (firstBits shl 32)
        }

        @JvmStatic
        @Throws(JsonStreamException::class)
        fun parseColorValue(reader: JsonStreamReader, composition: Composition): AnimatableColorValue {
            // Color keyframes are parsed with a scale of 1.0, so values are kept exactly as read.
            return AnimatableColorValue(KeyframesParser.parse(reader, composition, 1.0f, ColorParser.INSTANCE, false), 0)
        }

        @JvmStatic
        fun packFloatWithFlag(value: Float, flag: Boolean): Long {
            // The flag is bit 0 and the float's bits fill the upper half, the reverse layout of
            // packFloats.
            return ((if (flag) 1L else 0L) and 0xffffffffL) or (value.toBits().toLong() shl 32)
        }

        @JvmStatic
        @Throws(JsonStreamException::class)
        fun parseFloatValue(reader: JsonStreamReaderBase, composition: Composition, isDp: Boolean): AnimatableFloatValue {
            // When isDp is true, values are multiplied by the screen's dp scale; otherwise they
            // stay as parsed.
            return AnimatableFloatValue(
                KeyframesParser.parse(reader, composition, if (isDp) ScreenUtils.dpScale() else 1.0f, FloatParser.INSTANCE, false),
            )
        }

        @JvmStatic
        fun childFqName(parent: FqNameUnsafe, name: String): FqName {
            return parent.child(Name.identifier(name)).toSafe()
        }

        @JvmStatic
        @Throws(JsonStreamException::class)
        fun parseIntegerValue(reader: JsonStreamReader, composition: Composition): AnimatableIntegerValue {
            return AnimatableIntegerValue(KeyframesParser.parse(reader, composition, 1.0f, IntegerParser.INSTANCE, false))
        }

        @JvmStatic
        fun isKeyCode(keyCode: Int, event: KeyEvent): Boolean {
            // Compares keyCode with the upper 32 bits of KeyEvents.keyOf(event), the half in which
            // keyOf above places a code.
            return (KeyEvents.keyOf(event) shr 32).toInt() == keyCode
        }

        @JvmStatic
        fun <D : Operation.Data> parseJsonResponse(
            customScalarAdapters: CustomScalarAdapters,
            operation: Operation<D>,
            jsonReader: ResponseJsonReader,
        ): GraphQlResponse<D> {
            // The operation's variables are serialized into an in-memory map first, because the
            // adapter context given to the data adapter carries them.
            val writer = MapJsonWriter()
            writer.beginObject()
            operation.serializeVariables(writer, customScalarAdapters)
            writer.endObject()
            @Suppress("UNCHECKED_CAST")
            val variables = Executable.Variables(writer.root() as Map<String, Any?>)

            val adaptersBuilder = CustomScalarAdapters.Builder()
            // The new adapters copy every existing adapter and keep the merged deferred fragment
            // ids; only the context's variables are replaced.
            adaptersBuilder.adaptersMap.putAll(customScalarAdapters.adaptersMap)
            val adapterContext = customScalarAdapters.adapterContext
            val contextBuilder = AdapterContext.Builder()
            contextBuilder.mergedDeferredFragmentIds = adapterContext.mergedDeferredFragmentIds
            val mergedDeferredFragmentIds = contextBuilder.mergedDeferredFragmentIds
            contextBuilder.variables = variables
            adaptersBuilder.adapterContext = AdapterContext(variables, mergedDeferredFragmentIds)
            val adapters = adaptersBuilder.build()

            var thrown: Throwable? = null
            var response: GraphQlResponse<D>? = null
            try {
                jsonReader.beginObject()
                var extensions: Map<String, Any?>? = null
                var data: D? = null
                var errors: List<*>? = null
                // Keys may come in any order. Only data, errors and extensions are kept, and any
                // other key's value is skipped. A missing data or errors key stays null in the
                // response.
                while (jsonReader.hasNext()) {
                    when (jsonReader.nextName()) {
                        "data" -> data = Adapters.nullable(operation.adapter()).fromJson(jsonReader, adapters) as D?
                        "errors" -> errors = ErrorsReader.readErrors(jsonReader)
                        "extensions" -> {
                            @Suppress("UNCHECKED_CAST")
                            extensions = JsonReaders.readAny(jsonReader) as? Map<String, Any?>
                        }
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                val uuid = UUID.randomUUID()
                // Each parsed response gets a fresh random UUID. An absent extensions object
                // becomes an empty map.
                response = GraphQlResponse(uuid, operation, data, errors, extensions ?: emptyMap(), ExecutionContext.Empty, false)
            } catch (e: Throwable) {
                thrown = e
            }
            // The reader is closed whether or not parsing failed. After a successful parse, a
            // close failure is thrown alone. After a failed parse, it is attached as suppressed,
            // so the parsing error stays primary.
            try {
                jsonReader.close()
            } catch (e: Throwable) {
                if (thrown == null) {
                    thrown = e
                } else {
                    thrown.addSuppressed(e)
                }
            }
            if (thrown != null) {
                throw thrown
            }
            // response is non-null here, because every path that leaves it null also set thrown,
            // which was thrown above.
            return response!!
        }

        @JvmStatic
        @OptIn(ExperimentalStdlibApi::class)
        fun <T> adapterFor(moshi: Moshi, ktype: KType): JsonAdapter<T> {
            var adapter: JsonAdapter<T> = moshi.adapter(ktype.javaType)
            // An adapter that is already wrapped either way is returned as is. Otherwise a
            // nullable KType gets nullSafe and a non-null one gets nonNull, so null handling
            // follows the Kotlin type.
            if (adapter !is NullSafeJsonAdapter<*> && adapter !is NonNullJsonAdapter<*>) {
                adapter = if (ktype.isMarkedNullable) {
                    adapter.nullSafe()
                } else {
                    adapter.nonNull()
                }
            }
            return adapter
        }

        @JvmStatic
        @Throws(JsonStreamException::class)
        fun parsePointValue(reader: JsonStreamReader, composition: Composition): AnimatablePointValue {
            // Points are scaled by the screen's dp factor and parsed with the final flag set to
            // true, unlike the color, float and integer parsers here.
            return AnimatablePointValue(KeyframesParser.parse(reader, composition, ScreenUtils.dpScale(), PointParser.INSTANCE, true))
        }

        @JvmStatic
        fun <T> addIfNotNull(value: T?, collection: AbstractCollection<T>) {
            if (value != null) {
                collection.add(value)
            }
        }

        // Reads the PCR from the adaptation field of a transport stream packet.
        @JvmStatic
        fun readPcr(position: Int, pcrPid: Int, packet: ParsableByteArray): Long {
            // The same -9223372036854775807 value is returned on every path that finds no PCR.
            // This covers fewer than 5 bytes, bit 0x800000 set in the 4-byte header, a PID in bits
            // 8 to 20 other than pcrPid, bit 0x20 clear, or a short adaptation field.
            packet.setPosition(position)
            if (packet.limit - packet.position < 5) {
                return -9223372036854775807L
            }
            val header = packet.readInt()
            if ((0x800000 and header) != 0) {
                return -9223372036854775807L
            }
            if ((0x1fff00 and header) shr 8 != pcrPid) {
                return -9223372036854775807L
            }
            if ((header and 0x20) == 0) {
                return -9223372036854775807L
            }
            // The order of the checks matters, since each one short-circuits the next. The
            // adaptation field length byte is read first and must be at least 7. Then 7 bytes must
            // remain, and only then is the flags byte read and tested for 0x10.
            if (packet.readUnsignedByte() >= 7 && packet.limit - packet.position >= 7 && (packet.readUnsignedByte() and 0x10) == 16) {
                val bytes = ByteArray(6)
                packet.readBytes(0, 6, bytes)
                // The 33-bit value is bytes 0 to 3 taken as 32 bits, shifted left by one, plus the
                // top bit of byte 4. For example, bytes 00 00 00 01 80 give 2 + 1 = 3.
                val high = ((bytes[0].toLong() and 0xffL) shl 25) or ((bytes[1].toLong() and 0xffL) shl 17) or ((bytes[2].toLong() and 0xffL) shl 9)
                return ((bytes[3].toLong() and 0xffL) shl 1) or high or ((bytes[4].toLong() and 0xffL) shr 7)
            }
            return -9223372036854775807L
        }

        // Replaces an equal span on the same range instead of stacking a second one.
        @JvmStatic
        fun setSpanReplacing(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            // Only spans of the new span's class that cover exactly start to end with flags 33 are
            // removed. Spans of that class with other ranges or flags stay in place.
            for (existing in builder.getSpans(start, end, span.javaClass)) {
                if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == 33) {
                    builder.removeSpan(existing)
                }
            }
            builder.setSpan(span, start, end, 33)
        }

        @JvmStatic
        fun recoverResult(state: Any?): Any? {
            // A state of type kotlinx.coroutines.u_2 is passed to ResultSupport.createFailure with
            // its field a. Any other state is returned unchanged as the value.
            return if (state is kotlinx.coroutines.u_2) ResultSupport.createFailure(state.a) else state
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun awaitTask(task: TaskImpl?): Any? {
            // A null task throws NullPointerException at once instead of waiting.
            if (task == null) {
                throw NullPointerException("Task must not be null")
            }
            // Completion is read under the task's lock. A task that has already finished returns
            // its result or throws at once, without registering listeners.
            val complete = synchronized(task.lock) {
                task.complete
            }
            if (complete) {
                if (!task.isSuccessful()) {
                    throw ExecutionException(task.exception())
                }
                return task.result()
            }
            val listener = AwaitLatch(null)
            val executor = TaskExecutors.IMMEDIATE
            // Each add is followed by flushIfComplete, so a task that finishes between the check
            // above and the add still delivers to the listener. Both entries share one AwaitLatch,
            // whose latch the thread then waits on.
            task.listenerQueue.add(SuccessListenerEntry(executor, listener))
            task.flushIfComplete()
            task.listenerQueue.add(FailureListenerEntry(executor, listener))
            task.flushIfComplete()
            listener.latch.await()
            // After the wait, any unsuccessful task throws ExecutionException wrapping its
            // exception.
            if (!task.isSuccessful()) {
                throw ExecutionException(task.exception())
            }
            return task.result()
        }

        @JvmStatic
        fun currentRecomposeScopeOf(composer: Composer): RecomposeScope {
            // The start and end calls must stay paired, with the same group key on every
            // composition, and the scope is read inside that group.
            composer.startReplaceableGroup(-1165786124)
            val scope = composer.recomposeScope
            composer.endReplaceableGroup()
            return scope
        }

        @JvmStatic
        suspend fun <T> awaitAll(deferreds: ArrayList<j0_2<T>>): List<T> {
            // An empty list returns at once, without building an awaiter.
            if (deferreds.isEmpty()) {
                return emptyList()
            }
            return kotlinx.coroutines.c_2(deferreds.toTypedArray()).a()
        }

        @JvmStatic
        fun rememberMeasurePolicy(
            scope: ConstraintLayoutScope,
            remeasureRequesterState: MutableState<Unit>,
            measurer: Measurer,
            composer: Composer,
        ): Pair<ConstraintMeasurePolicy, HelpersChangedCallback> {
            // There are three nested groups, each ended in reverse order of starting. Changing a
            // key or dropping an end would misalign the composer's slot table on the next
            // recomposition.
            composer.startReplaceableGroup(-441911751)
            composer.startReplaceableGroup(-3687241)
            var value = composer.rememberedValue()
            val empty = Composer.Empty
            // The InlineConstraintSet is created on the first composition only and reused after
            // that.
            if (value === empty) {
                value = InlineConstraintSet(scope)
                composer.updateRememberedValue(value)
            }
            composer.endReplaceableGroup()
            val constraintSet = value as InlineConstraintSet
            // optimizationLevel is a constant, so composer.changed reports a change only when the
            // stored value differs from 257. The pair is therefore rebuilt mainly when nothing has
            // been remembered yet.
            val optimizationLevel: Any = 257
            composer.startReplaceableGroup(-3686930)
            val changed = composer.changed(optimizationLevel)
            var pair = composer.rememberedValue()
            if (changed || pair === empty) {
                // The policy and the callback share the same constraint set and remeasure state.
                val measurePolicy = ConstraintMeasurePolicy(measurer, constraintSet, remeasureRequesterState)
                val onHelpersChanged = HelpersChangedCallback(remeasureRequesterState, constraintSet)
                pair = Pair(measurePolicy, onHelpersChanged)
                composer.updateRememberedValue(pair)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val result = pair as Pair<ConstraintMeasurePolicy, HelpersChangedCallback>
            composer.endReplaceableGroup()
            return result
        }

        // Header, pre-skip in nanoseconds (at 48 kHz) and seek pre-roll in nanoseconds.
        @JvmStatic
        fun buildOpusInitializationData(header: ByteArray): ArrayList<ByteArray> {
            // Pre-skip is a little-endian 16-bit sample count at bytes 10 and 11, converted at
            // 48000 samples per second. For example, 312 samples give 312 * 1000000000 / 48000 =
            // 6500000 ns. header must hold at least 12 bytes, or indexing throws.
            val preSkipNanos = ((header[11].toInt() and 0xff) shl 8 or (header[10].toInt() and 0xff)) * 1000000000L / 48000L
            val data = ArrayList<ByteArray>(3)
            data.add(header)
            // Both longs are written in native byte order, so whatever reads them must use the
            // same order.
            data.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNanos).array())
            // 80000000 ns is a fixed 80 ms seek pre-roll.
            data.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array())
            return data
        }

        @JvmStatic
        fun requiresNameMangling(type: KotlinType): Boolean {
            val descriptor = type.constructor.declarationDescriptor
            // An inline class needs mangling unless its fully qualified name is Result's. A type
            // parameter qualifies through its upper bound.
            return (
                descriptor != null &&
                    InlineClassChecks.isInlineClass(descriptor) &&
                    DescriptorNames.fqNameSafe(descriptor as ClassDescriptor) != BuiltinNames.RESULT_FQ_NAME
                ) ||
                hasUpperBoundRequiringMangling(type)
        }

        // Links every measurable to its constraint reference and records its tag.
        @JvmStatic
        fun buildMapping(state: ConstraintState, measurables: List<Measurable>) {
            // An empty list gives the empty range 0..-1, so nothing runs.
            for (i in 0..measurables.size - 1) {
                val measurable = measurables[i]
                // The id comes from androidx.compose.ui.layout.a_2.a first, then from
                // LayoutParentData.id, and otherwise a new UniqueKey. So every measurable gets a
                // reference, but one with no id gets a fresh key on each call.
                var id: Any? = androidx.compose.ui.layout.a_2.a(measurable)
                var tag: String? = null
                if (id == null) {
                    val parentData = measurable.parentData as? LayoutParentData
                    id = parentData?.id
                    if (id == null) {
                        id = UniqueKey()
                    }
                }
                // The reference's view, and its widget's companionWidget when there is a widget,
                // are pointed at this measurable.
                val reference = state.constraints(id)
                if (reference is ConstraintReference) {
                    reference.view = measurable
                    val widget = reference.widget
                    if (widget != null) {
                        widget.companionWidget = measurable
                    }
                }
                val parentData = measurable.parentData as? LayoutParentData
                if (parentData != null) {
                    tag = parentData.tag
                }
                // Tags are recorded only for String ids, so a generated UniqueKey is never tagged.
                // A tag's list is created on first use and the id is appended, so a repeated call
                // lists the same id again.
                if (tag != null && id is String) {
                    val taggedReference = state.constraints(id)
                    if (taggedReference is ConstraintReference) {
                        val tags = state.tags
                        val list: ArrayList<String>
                        if (!tags.containsKey(tag)) {
                            list = ArrayList()
                            tags[tag] = list
                        } else {
                            list = tags[tag]!!
                        }
                        list.add(id)
                    }
                }
            }
        }

        @JvmStatic
        fun setElevation(view: View, elevation: Float) {
            // A view with any other kind of background is left unchanged.
            val background = view.background
            if (background is ShapeBackgroundDrawable) {
                background.setElevation(elevation)
            }
        }

        @JvmStatic
        fun checkElementsNotNull(count: Int, array: Array<Any?>) {
            // Only the first count slots are checked. A count above array.size throws
            // ArrayIndexOutOfBoundsException.
            for (i in 0 until count) {
                if (array[i] == null) {
                    throw NullPointerException(StringConcat.concat(20, "at index ", i))
                }
            }
        }

        @JvmStatic
        fun setFragmentResult(bundle: Bundle, fragment: Fragment, requestKey: String) {
            fragment.S().d0(bundle, requestKey)
        }

        @JvmStatic
        fun throwIfNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun setFragmentResultListener(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) {
            fragment.S().e0(requestKey, fragment, ResultListenerAdapter(2, listener))
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            // min is tested first, so when min is above max a low value returns min. For example,
            // clamp(5, 0, 3) gives 3 and clamp(-1, 0, 3) gives 0.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun setParentAbsoluteElevation(view: View) {
            val background = view.background
            if (background is ShapeBackgroundDrawable) {
                setParentAbsoluteElevation(view, background)
            }
        }

        @JvmStatic
        fun clearFragmentResultListener(fragment: BaseFragment, requestKey: String) {
            // The removed entry is called into only when a listener was registered. The log line
            // is written either way whenever androidx.fragment.app.f0_2.K(2) is true.
            val listener = fragment.S().l.remove(requestKey)
            if (listener != null) {
                listener.a.c(listener.c)
            }
            if (androidx.fragment.app.f0_2.K(2)) {
                Log.v("FragmentManager", "Clearing FragmentResultListener for key " + requestKey)
            }
        }

        // Sums the elevation of all parent views when the theme uses an elevation overlay.
        @JvmStatic
        fun setParentAbsoluteElevation(view: View, drawable: ShapeBackgroundDrawable) {
            val overlayProvider: ElevationOverlayProvider? = drawable.drawableState.elevationOverlayProvider
            if (overlayProvider != null && overlayProvider.themeElevationOverlayEnabled) {
                var parent: ViewParent? = view.parent
                var absoluteElevation = 0.0f
                // Walks every ancestor that is a View and stops at the first parent that is not
                // one, summing each one's elevation.
                while (parent is View) {
                    absoluteElevation += ViewCompatHelper.Api21.getElevation(parent)
                    parent = parent.parent
                }
                val drawableState = drawable.drawableState
                // updateZ runs only when the sum differs from the stored value, so an unchanged
                // hierarchy causes no update.
                if (drawableState.parentAbsoluteElevation != absoluteElevation) {
                    drawableState.parentAbsoluteElevation = absoluteElevation
                    drawable.updateZ()
                }
            }
        }

        @JvmStatic
        fun <T> optimizeReadOnlyList(list: ArrayList<T>): List<T> {
            var result: List<T> = list
            val size = list.size
            // Empty input returns emptyList and one element returns a new single-element list,
            // both detached from the input. Larger lists are trimmed and returned as the same
            // object, so later changes to list still show through.
            if (size != 0) {
                if (size != 1) {
                    list.trimToSize()
                } else {
                    result = listOf(list.first())
                }
            } else {
                result = emptyList()
            }
            return result
        }

        // Starts the block undispatched; only this coroutine's own timeout is swallowed.
        @JvmStatic
        fun <T> setupTimeout(coroutine: f2_2<T?, T?>, block: suspend (f2_2<T?, T?>) -> T): Any? {
            // The timeout is scheduled on the delay taken from the caller's context, using the
            // coroutine's fields. The returned handle is wrapped in u0_2 and passed to
            // coroutine.R0.
            val handle: s0_2 = CommonFunctions.delayOf(coroutine.c.context).M0(coroutine.d, coroutine, coroutine.b)
            coroutine.R0(u0_2(handle))
            var result: Any?
            try {
                // A throw from the block is turned into a u_2 failure value, so it takes the same
                // completion path as a returned result.
                result = block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
            } catch (e: Throwable) {
                result = kotlinx.coroutines.u_2(e, false)
            }
            var outcome: Any? = COROUTINE_SUSPENDED
            if (result !== outcome) {
                // An immediate result completes the coroutine through T.
                // COMPLETING_WAITING_CHILDREN means children are still running, so
                // COROUTINE_SUSPENDED is returned.
                val state = coroutine.T(result)
                if (state !== JobStates.COMPLETING_WAITING_CHILDREN) {
                    if (state is kotlinx.coroutines.u_2) {
                        val exception = state.a
                        // A failure other than this coroutine's own timeout is rethrown. For its
                        // own timeout, a block that failed itself rethrows the block's exception;
                        // otherwise outcome takes the block's raw result.
                        if (exception !is TimeoutCancellationException || exception.a !== coroutine) {
                            throw exception
                        }
                        if (result is kotlinx.coroutines.u_2) {
                            throw result.a
                        }
                    } else {
                        result = JobStates.unboxState(state)
                    }
                    outcome = result
                }
            }
            return outcome
        }

        @JvmStatic
        fun mergeScopes(first: Annotations, second: Annotations): Annotations {
            return when {
                // An empty side is dropped instead of building a composite. When both sides are
                // empty, second is returned.
                first.isEmpty() -> second
                second.isEmpty() -> first
                else -> CompositeAnnotations(first, second)
            }
        }

        @JvmStatic
        fun showAllowingStateLoss(
            dialog: com.google.android.material.bottomsheet.c_2,
            fragmentManager: androidx.fragment.app.f0_2,
            tag: String?,
        ) {
            val transaction = androidx.fragment.app.a_2(fragmentManager)
            transaction.c(0, dialog, tag, 1)
            transaction.g()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: FileOutputStream, bufferSize: Int): Long {
            // Writes exactly the bytes each read returns and stops when read returns -1. Neither
            // stream is closed, so the caller owns both. The total is a Long, so large copies do
            // not overflow it.
            val buffer = ByteArray(bufferSize)
            var read = input.read(buffer)
            var total = 0L
            while (read >= 0) {
                output.write(buffer, 0, read)
                total += read.toLong()
                read = input.read(buffer)
            }
            return total
        }

        @JvmStatic
        fun startUndispatched(block: n_2.b, value: Any?, completion: Continuation<Any?>) {
            val result: Any?
            try {
                @Suppress("UNCHECKED_CAST")
                result = (block as suspend (Any?) -> Any?).startCoroutineUninterceptedOrReturn(value, completion)
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                return
            }
            // A suspended block resumes completion itself later, so completion is resumed here
            // only for an immediate value.
            if (result !== COROUTINE_SUSPENDED) {
                completion.resume(result)
            }
        }

        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): CornerTreatment {
            // Only 1 selects the cut treatment; 0 and every other value give a rounded one.
            return when (cornerFamily) {
                0 -> RoundedCornerTreatment()
                1 -> CutCornerTreatment()
                else -> RoundedCornerTreatment()
            }
        }

        @JvmStatic
        fun startUndispatchedOrReturn(coroutine: r_2<Any?>, receiver: r_2<Any?>, block: suspend (r_2<Any?>) -> Any?): Any? {
            var result: Any?
            try {
                // Follows the same start-and-complete sequence as setupTimeout, but any failure
                // state is rethrown, with no exception for a timeout.
                result = block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: Throwable) {
                result = kotlinx.coroutines.u_2(e, false)
            }
            var outcome: Any? = COROUTINE_SUSPENDED
            if (result !== outcome) {
                val state = coroutine.T(result)
                if (state !== JobStates.COMPLETING_WAITING_CHILDREN) {
                    if (state is kotlinx.coroutines.u_2) {
                        throw state.a
                    }
                    outcome = JobStates.unboxState(state)
                }
            }
            return outcome
        }
    }
}
