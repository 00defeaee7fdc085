package datetime

import androidx.appcompat.app.c_2
import java.util.WeakHashMap

abstract class ContextDelegateCache {
    /**
     * Keys are held weakly, so an entry goes once its c_2 key is collected.
     */
    val delegates = WeakHashMap<c_2, Any>()
}
