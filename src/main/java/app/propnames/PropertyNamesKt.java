/*
 * Maps accessor method names to candidate property names. getPropertyNames sends getter-shaped
 * names to getterNameFor, setter-shaped names to accessorNames, and anything else to the built-in
 * special-property lookup. The first two paths rely on stripPrefix, which returns null when a name
 * does not fit, and those nulls are dropped from the returned lists.
 */
package app.propnames;

import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties;
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi;
import kotlin.reflect.jvm.internal.impl.util.capitalizeDecapitalize.CapitalizeDecapitalizeKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.reflect.jvm.internal.impl.name.Name;

public final class PropertyNamesKt {
    public static final List<Name> getPropertyNames(Name name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String asString = name.asString();
        Intrinsics.checkNotNullExpressionValue(asString, "name.asString()");
        JvmAbi jvmAbi = JvmAbi.INSTANCE;
        if (JvmAbi.isGetterName(asString)) {
            return CollectionsKt.listOfNotNull(getterNameFor(name));
        }
        if (JvmAbi.isSetterName(asString)) {
            return accessorNames(name);
        }
        return BuiltinSpecialProperties.INSTANCE.getPropertyNameCandidatesBySpecialGetterName(name);
    }

    public static final Name getterNameFor(Name methodName) {
        Intrinsics.checkNotNullParameter(methodName, "methodName");
        // "get" is tried first with decapitalizing, so getFoo gives foo. If that fails, "is" is
        // checked but kept, so isOpen returns isOpen unchanged.
        Name stripPrefix$default = stripPrefix(methodName, "get", true, null);
        return stripPrefix$default == null ? stripPrefix(methodName, "is", false, null) : stripPrefix$default;
    }

    public static final Name setterNameFor(Name methodName, boolean isBoolean) {
        Intrinsics.checkNotNullParameter(methodName, "methodName");
        // For setFoo, isBoolean false gives foo and true gives isFoo, with the prefix replaced
        // rather than dropped.
        return stripPrefix(methodName, "set", true, isBoolean ? "is" : null);
    }

    // Removes the accessor prefix; a lowercase letter right after it means the name is not an accessor
    private static final Name stripPrefix(Name methodName, String str, boolean z, String str2) {
        if (methodName.isSpecial()) {
            return null;
        }
        String identifier = methodName.getIdentifier();
        Intrinsics.checkNotNullExpressionValue(identifier, "methodName.identifier");
        // The match is case-sensitive, so Getfoo is not treated as having the get prefix.
        boolean hasPrefix = StringsKt.startsWith(identifier, str, false);
        if (!hasPrefix) {
            return null;
        }
        if (identifier.length() == str.length()) {
            return null;
        }
        char charAt = identifier.charAt(str.length());
        // Only ASCII a to z count here, so getter is rejected while get_x and getFoo continue.
        boolean z2 = 'a' <= charAt && charAt <= 'z';
        if (z2) {
            return null;
        }
        if (str2 != null) {
            return Name.identifier(str2 + StringsKt.removePrefix(identifier, (CharSequence) str));
        }
        // With decapitalizing off, the original name is returned as is; this is how is-prefixed
        // getters keep their prefix.
        if (!z) {
            return methodName;
        }
        String decapitalized = CapitalizeDecapitalizeKt.decapitalizeSmartForCompiler(StringsKt.removePrefix(identifier, (CharSequence) str), true);
        if (!Name.isValidIdentifier(decapitalized)) {
            return null;
        }
        return Name.identifier(decapitalized);
    }

    public static final List<Name> accessorNames(Name methodName) {
        Intrinsics.checkNotNullParameter(methodName, "methodName");
        // Both setter readings are offered, so setFoo yields foo and isFoo. A name failing every
        // check yields an empty list.
        return CollectionsKt.listOfNotNull(new Name[]{setterNameFor(methodName, false), setterNameFor(methodName, true)});
    }
}
