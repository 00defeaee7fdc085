// Obfuscated name of Koin's KoinComponent: the global Koin, through zu.a_2.
package av

import org.koin.core.context.GlobalContext

interface a_2 {
    fun getKoin(): zu.a_2 = zu.a_2(GlobalContext.get(), GlobalContext.getKoinApplicationOrNull())
}
