/*
 * Holds four shared lookup objects, each built from a factory. Each is wrapped in an
 * ActivityRetainedComponentBuilderImpl whose variant depends on ClassValueChecker.useClassValue.
 * The flag is read once for each field, when the object is first used, so later changes to it do
 * not affect the existing fields.
 */
package app.lambdas

import app.compat.ActivityRetainedComponentBuilderImpl
import app.compat.ClassValueChecker
import unnamed.ParametrizedSerializerFactory

object SerializerRegistry {

    // the flag selects which variant of the cache backs each lookup table
    @JvmField
    val defaultSerializer = ConfigLambda(0).let { factory ->
            if (ClassValueChecker.useClassValue) {
                ActivityRetainedComponentBuilderImpl(factory, 0)
            } else {
                ActivityRetainedComponentBuilderImpl(factory, 2)
            }
        }

    @JvmField
    val enumSerializer = ConfigLambda(1).let { factory ->
            if (ClassValueChecker.useClassValue) {
                ActivityRetainedComponentBuilderImpl(factory, 0)
            } else {
                ActivityRetainedComponentBuilderImpl(factory, 2)
            }
        }

    @JvmField
    val listSerializer = ParametrizedSerializerFactory(1).let { factory ->
            if (ClassValueChecker.useClassValue) {
                ActivityRetainedComponentBuilderImpl(1, factory)
            } else {
                ActivityRetainedComponentBuilderImpl(3, factory)
            }
        }

    @JvmField
    val mapSerializer = ParametrizedSerializerFactory(2).let { factory ->
            if (ClassValueChecker.useClassValue) {
                ActivityRetainedComponentBuilderImpl(1, factory)
            } else {
                ActivityRetainedComponentBuilderImpl(3, factory)
            }
        }
}
