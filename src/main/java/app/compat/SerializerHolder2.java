/*
 * Holder whose final field stores the RouteTypeInfo given to its constructor.
 */
package app.compat;

import app.lambdas.RouteTypeInfo;

public final class SerializerHolder2 {

    public final RouteTypeInfo serializer;

    public SerializerHolder2(RouteTypeInfo serializer) {
        this.serializer = serializer;
    }
}
