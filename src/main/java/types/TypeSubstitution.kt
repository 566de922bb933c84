package types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution as Substitution

/**
 * A mapping that implements the substitution interface.
 * Its responsibility is to select the appropriate type substitution argument from the "arguments"
 * array according to the index in the type parameter descriptor of the substituted type.
 * The index alone is not enough: the parameter at that index must also have the same type constructor.
 */
class TypeSubstitution(
    val parameters: Array<TypeParameterDescriptor>,
    val arguments: Array<TypeProjection>,
    private val approximated: Boolean = false
) : Substitution() {

    override fun approximateContravariantCapturedTypes() = approximated

    constructor(parameters: List<TypeParameterDescriptor>, argumentsList: List<TypeProjection>) : this(parameters.toTypedArray(), argumentsList.toTypedArray())

    override fun get(key: KotlinType): TypeProjection? {
        val declarationDescriptor = key.constructor.declarationDescriptor
        if (declarationDescriptor is TypeParameterDescriptor) {
            val i = declarationDescriptor.index
            // Both checks are needed: the index must be in range, and the parameter at that index
            // must share the key's type constructor, so a parameter of another declaration with
            // the same index is not replaced.
            if (i < parameters.size && parameters[i].typeConstructor == declarationDescriptor.typeConstructor) {
                return arguments[i]
            }
        }
        // Keys that are not type parameters, or do not match, get no replacement.
        return null
    }

    /**
     * Depends only on arguments, not on parameters.
     */
    override fun isEmpty() = arguments.isEmpty()
}
