/*
 * Coil's request Options under the name the tree's decompiled Coil mappers take: the served Coil 2.7 Options.
 */
package image.request

typealias MapperOptions = coil.request.Options
