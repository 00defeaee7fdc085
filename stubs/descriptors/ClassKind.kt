// The tree's name for kotlin-reflect's ClassKind.
package descriptors

typealias ClassKind = kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
