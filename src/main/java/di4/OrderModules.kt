package di4

import a7.q

/**
 * Evaluated once, when this file's top-level values are first initialised.
 */
val CartModule: fv.a_2 = q(ModuleInit)
