/*
 * Coil's Mapper under the name the tree's decompiled Coil mappers (image/mapper) implement: the served Coil 2.7
 * Mapper on any input (each mapper casts its data itself).
 */
package image.mapper

typealias Mapper = coil.map.Mapper<Any, Any>
