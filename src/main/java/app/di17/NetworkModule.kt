/*
 * Exposes a Koin Module obtained from r_2.q given NetworkModuleInit.
 */
package app.di17

import a7.r_2
import org.koin.core.module.Module

val module: Module = r_2.q(NetworkModuleInit)
