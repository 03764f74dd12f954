/*
 * Serializer exposing child serializers; type-parameter serializers default to the shared empty
 * array.
 */
package app.compat;

import app.lambdas.RouteTypeInfo;

public interface GenericSerializer extends RouteTypeInfo
{
    RouteTypeInfo[] childSerializers();

    default RouteTypeInfo[] typeParametersSerializers()
    {
        return DragScrollState.emptySerializers;
    }
}
