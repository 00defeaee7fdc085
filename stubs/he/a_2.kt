// Thin class under the used R8 name: a merged static helper whose members hand on to Koin, Compose, lifecycle,
// Room and kotlinx.coroutines.
package he

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object a_2 {
    /** Koin parametersOf */
    @JvmStatic
    fun g0(vararg parameters: Any?): gv.DefinitionParameters = gv.DefinitionParameters(parameters.toMutableList())

    /** Compose invalidApplier */
    @JvmStatic
    fun Z() {
        throw IllegalStateException("Invalid applier")
    }

    /** Compose currentCompositeKeyHash */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun G(composer: Composer): Int = composer.compoundKeyHash

    /** Compose Int.sp in its packing (the packed value is internal to Compose): unit Sp high, float bits low */
    @JvmStatic
    fun S(value: Int): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

    /** lifecycle LifecycleOwner.lifecycleScope */
    @JvmStatic
    fun V(owner: LifecycleOwner) = owner.lifecycleScope

    /** Room's query dispatcher, kept in the database's backing map as Room keeps it */
    @JvmStatic
    fun Q(db: RoomDatabase): CoroutineDispatcher =
        db.backingFieldMap.getOrPut("QueryDispatcher") { db.queryExecutor.asCoroutineDispatcher() } as CoroutineDispatcher

    /** Room's transaction dispatcher, kept in the database's backing map as Room keeps it */
    @JvmStatic
    fun T(db: RoomDatabase): CoroutineDispatcher =
        db.backingFieldMap.getOrPut("TransactionDispatcher") { db.transactionExecutor.asCoroutineDispatcher() } as CoroutineDispatcher

    /** kotlinx.coroutines SupervisorJob() */
    @JvmStatic
    fun g() = SupervisorJob()
}
