/*
 * Exposes MemberDeserializer.loadFunction as a two-argument callable reference object, taking the
 * deserializer as receiver and the function proto as its argument.
 */
package reflect.support

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

// Callable reference to MemberDeserializer.loadFunction
object LoadFunctionReference : FunctionReference(2), (MemberDeserializer, ProtoBuf.Function) -> Any? {
    override fun getOwner(): KDeclarationContainer = MemberDeserializer::class
    override val name: String get() = "loadFunction"
    /**
     * Takes one ProtoBuf.Function and returns a SimpleFunctionDescriptor; the receiver is not part
     * of the descriptor.
     */
    override fun getSignature(): String = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override operator fun invoke(receiver: MemberDeserializer, proto: ProtoBuf.Function): Any? {
        return receiver.loadFunction(proto)
    }
}
