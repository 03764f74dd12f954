/*
 * Provides a polymorphic serializer whose descriptor getter unwraps a lazily computed value, which
 * CopyLinkAction kind 0 builds from this same instance.
 */
package app.lambdas

import app.compat.SerializerBase
import app.descriptors.SerialDescriptor
import kotlin.reflect.KClass

/**
 * Polymorphic serializer for [baseClass]; its descriptor is built lazily on first access.
 */
class ChangeFormatter(@JvmField val baseClass: KClass<*>) : SerializerBase() {

    override val descriptor: SerialDescriptor
        get() = _descriptor.value as SerialDescriptor

    @JvmField
    val items: List<Any?> = emptyList()

    /**
     * PUBLICATION mode lets racing threads each run the initializer, but only the first stored
     * result is kept.
     */
    @JvmField
    val _descriptor: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, CopyLinkAction(this, 0))

    override fun toString(): String =
        "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
