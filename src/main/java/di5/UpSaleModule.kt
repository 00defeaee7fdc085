/*
 * Exposes the up-sale Koin module, built by running UpSaleModuleDefinition.
 */
package di5

import dsl.createModule

val upSaleModule = createModule(UpSaleModuleDefinition)
