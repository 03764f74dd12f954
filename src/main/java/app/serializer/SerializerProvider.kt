/*
 * Delegates each serializerFor call to the stored lambda, which builds the result from the given
 * type-argument serializers every time. Unlike FixedSerializer, it defines no equals of its own.
 */
package app.serializer

import app.lambdas.RouteTypeInfo

class SerializerProvider(
        val provider: (typeArgumentsSerializers: List<RouteTypeInfo>) -> RouteTypeInfo
) : TypeSerializer() {
    override fun serializerFor(typeArgumentsSerializers: List<RouteTypeInfo>) =
            provider(typeArgumentsSerializers)
}
