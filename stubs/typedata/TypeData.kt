// The tree's name for kotlin-reflect's DeclarationDescriptor (the declaration an implicit receiver belongs to).
package typedata

typealias TypeData = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
