package datetime

import androidx.appcompat.app.AppCompatActivity
import java.util.WeakHashMap

abstract class ContextDelegateCache {
    /**
     * Keys are held weakly, so an entry goes once its AppCompatActivity key is collected.
     */
    val delegates = WeakHashMap<AppCompatActivity, Any>()
}
