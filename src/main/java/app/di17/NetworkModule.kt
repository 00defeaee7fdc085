package app.di17

import a7.r_2

/**
 * Filled by NetworkModuleInit, which registers ErrorMapper and ProductProvider.
 */
val module: fv.a_2 = r_2.q(NetworkModuleInit)
