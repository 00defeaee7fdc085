/*
 * Exposes the Koin Module built from ModuleInit as CartModule.
 */
package di4

import a7.q
import org.koin.core.module.Module

val CartModule: Module = q(ModuleInit)
