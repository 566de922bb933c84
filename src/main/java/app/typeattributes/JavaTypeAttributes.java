/*
 * Immutable value holding four attributes of a Java type: how it is used, its flexibility, whether
 * it belongs to an annotation parameter, and an optional upper bound of a type parameter. Changes
 * are made by building new instances through copy, and copy$default and the masked constructor
 * fill omitted arguments according to a bit mask. equals and hashCode cover all four fields, so
 * equal attribute sets behave as one map key.
 */
package app.typeattributes;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility;
import kotlin.reflect.jvm.internal.impl.types.TypeUsage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class JavaTypeAttributes {

    private final JavaTypeFlexibility flexibility;

    private final TypeUsage howThisTypeIsUsed;

    private final boolean isForAnnotationParameter;

    /**
     * Only field allowed to be null; equals and hashCode handle the null case explicitly.
     */
    private final KotlinType upperBoundOfTypeParameter;

    public JavaTypeAttributes(TypeUsage howThisTypeIsUsed, JavaTypeFlexibility flexibility, boolean isForAnnotationParameter, KotlinType upperBoundOfTypeParameter) {
        Intrinsics.checkNotNullParameter(howThisTypeIsUsed, "howThisTypeIsUsed");
        Intrinsics.checkNotNullParameter(flexibility, "flexibility");
        this.howThisTypeIsUsed = howThisTypeIsUsed;
        this.flexibility = flexibility;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.upperBoundOfTypeParameter = upperBoundOfTypeParameter;
    }

    /**
     * Each set mask bit replaces the matching argument with this instance's value: 1 usage, 2
     * flexibility, 4 annotation flag, 8 upper bound. Unmasked arguments are used as passed, and
     * the trailing Object is not read.
     */
    public static JavaTypeAttributes copy$default(JavaTypeAttributes javaTypeAttributes, TypeUsage typeUsage, JavaTypeFlexibility javaTypeFlexibility, boolean forAnnotationParameter, KotlinType kotlinType, int mask, Object obj) {
        if ((mask & 1) != 0) {
            typeUsage = javaTypeAttributes.howThisTypeIsUsed;
        }
        if ((mask & 2) != 0) {
            javaTypeFlexibility = javaTypeAttributes.flexibility;
        }
        if ((mask & 4) != 0) {
            forAnnotationParameter = javaTypeAttributes.isForAnnotationParameter;
        }
        if ((mask & 8) != 0) {
            kotlinType = javaTypeAttributes.upperBoundOfTypeParameter;
        }
        return javaTypeAttributes.copy(typeUsage, javaTypeFlexibility, forAnnotationParameter, kotlinType);
    }

    public final JavaTypeAttributes copy(TypeUsage howThisTypeIsUsed, JavaTypeFlexibility flexibility, boolean isForAnnotationParameter, KotlinType upperBoundOfTypeParameter) {
        Intrinsics.checkNotNullParameter(howThisTypeIsUsed, "howThisTypeIsUsed");
        Intrinsics.checkNotNullParameter(flexibility, "flexibility");
        return new JavaTypeAttributes(howThisTypeIsUsed, flexibility, isForAnnotationParameter, upperBoundOfTypeParameter);
    }

    public final JavaTypeFlexibility getFlexibility() {
        return this.flexibility;
    }

    public final TypeUsage getHowThisTypeIsUsed() {
        return this.howThisTypeIsUsed;
    }

    public final KotlinType getUpperBoundOfTypeParameter() {
        return this.upperBoundOfTypeParameter;
    }

    public final boolean isForAnnotationParameter() {
        return this.isForAnnotationParameter;
    }

    /**
     * Mask 13 is 1+4+8, so usage, the annotation flag and the upper bound come from this instance
     * and only the flexibility argument is taken; the null and false placeholders are discarded.
     */
    public final JavaTypeAttributes withFlexibility(JavaTypeFlexibility flexibility) {
        Intrinsics.checkNotNullParameter(flexibility, "flexibility");
        return copy$default(this, null, flexibility, false, null, 13, null);
    }

    /**
     * Defaults come from the mask: bit 2 gives INFLEXIBLE, bit 4 gives false, bit 8 gives a null
     * bound. No bit supplies a usage, so typeUsage must be a real non-null value or the delegated
     * constructor's null check fails.
     */
    public JavaTypeAttributes(TypeUsage typeUsage, JavaTypeFlexibility javaTypeFlexibility, boolean forAnnotationParameter, KotlinType kotlinType, int mask, DefaultConstructorMarker marker) {
        this(typeUsage, (mask & 2) != 0 ? JavaTypeFlexibility.INFLEXIBLE : javaTypeFlexibility, (mask & 4) != 0 ? false : forAnnotationParameter, (mask & 8) != 0 ? null : kotlinType);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JavaTypeAttributes)) {
            return false;
        }
        JavaTypeAttributes javaTypeAttributes = (JavaTypeAttributes) obj;
        // Enum fields are compared by identity, while the nullable bound goes through areEqual,
        // which accepts null on either side.
        if (this.howThisTypeIsUsed != javaTypeAttributes.howThisTypeIsUsed || this.flexibility != javaTypeAttributes.flexibility || this.isForAnnotationParameter != javaTypeAttributes.isForAnnotationParameter || !Intrinsics.areEqual(this.upperBoundOfTypeParameter, javaTypeAttributes.upperBoundOfTypeParameter)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals checks them; the boolean
        // adds 1 for true and 0 for false, and a null bound adds 0.
        int hash = ((this.howThisTypeIsUsed.hashCode() * 31) + this.flexibility.hashCode()) * 31;
        boolean forAnnotationParameter = this.isForAnnotationParameter;
        int i = 1;
        if (!forAnnotationParameter) {
            i = forAnnotationParameter ? 1 : 0;
        }
        int hash2 = (hash + i) * 31;
        KotlinType kotlinType = this.upperBoundOfTypeParameter;
        return hash2 + (kotlinType == null ? 0 : kotlinType.hashCode());
    }

    public String toString() {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + this.howThisTypeIsUsed + ", flexibility=" + this.flexibility + ", isForAnnotationParameter=" + this.isForAnnotationParameter + ", upperBoundOfTypeParameter=" + this.upperBoundOfTypeParameter + ')';
    }
}
