/*
 * Computes one of three serializer-related values for a NavBodyContent owner, with the integer
 * kind picking which one. Kind 0 yields the generated serializer's child serializers and kind 1
 * the descriptors of its type-parameter serializers. Any other kind yields a description built
 * from the owner's type parameter descriptors.
 */
package app.compat;

import java.util.ArrayList;

import app.lambdas.RouteTypeInfo;

import descriptor.TypeDescriptor;

import kotlin.jvm.functions.Function0;

public final class SerializerSupplier implements Function0
{
    public final int kind;
    public final NavBodyContent owner;

    public SerializerSupplier(NavBodyContent owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke()
    {
        switch(kind) {
            case 0:
                GenericSerializer javaServ = owner.generatedSerializer;
                RouteTypeInfo[] supplier;
                // Falls back to the shared empty array when there is no generated serializer or
                // when it returns null, so this branch never returns null.
                if (javaServ == null || (supplier = javaServ.childSerializers()) == null) {
                    supplier = DragScrollState.emptySerializers;
                }
                return supplier;
            case 1:
            {
                GenericSerializer serializers = owner.generatedSerializer;
                RouteTypeInfo[] childSerializers;
                ArrayList descriptors;
                // A missing serializer or a null array leaves descriptors null, and
                // toDescriptorArray receives that null unchanged.
                if (serializers != null && (childSerializers = serializers.typeParametersSerializers()) != null) {
                    descriptors = new ArrayList(childSerializers.length);
                    for (RouteTypeInfo serializer : childSerializers) {
                        descriptors.add(serializer.getDescriptor());
                    }
                } else {
                    descriptors = null;
                }
                return DragScrollState.toDescriptorArray(descriptors);
            }
            default:
                return DragScrollState.describe(this.owner, (TypeDescriptor[]) owner.typeParameterDescriptors.getValue());

        }
    }
}
