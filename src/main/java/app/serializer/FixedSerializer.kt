/*
 * Returns the same wrapped serializer whatever the type arguments are. Equality and hash code
 * follow that serializer, so two wrappers around equal values compare as equal.
 */
package app.serializer

import app.lambdas.RouteTypeInfo

class FixedSerializer(val serializer: RouteTypeInfo) : TypeSerializer() {
    override fun serializerFor(typeArgumentsSerializers: List<RouteTypeInfo>) = serializer

    override fun equals(other: Any?) = other is FixedSerializer && other.serializer == serializer
    override fun hashCode() = serializer.hashCode()
}
