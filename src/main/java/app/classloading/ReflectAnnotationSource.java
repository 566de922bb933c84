/*
 * Wraps a runtime java.lang.annotation.Annotation as a Kotlin descriptor SourceElement, so the
 * annotation object can be recovered later through getAnnotation.
 */
package app.classloading;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;

public final class ReflectAnnotationSource implements SourceElement
{
    private final Annotation annotation;

    public ReflectAnnotationSource(Annotation annotation)
    {
        Intrinsics.checkNotNullParameter(annotation, "annotation");
        this.annotation = annotation;
    }

    @Override
    public SourceFile getContainingFile()
    {
        // A reflected annotation has no source file, so the shared NO_SOURCE_FILE marker is
        // reported every time.
        SourceFile noSourceFile = SourceFile.NO_SOURCE_FILE;
        Intrinsics.checkNotNullExpressionValue(noSourceFile, "NO_SOURCE_FILE");
        return noSourceFile;
    }
    public final Annotation getAnnotation()
    {
        return annotation;
    }
}
