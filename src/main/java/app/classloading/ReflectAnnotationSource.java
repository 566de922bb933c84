package app.classloading;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Intrinsics;

import zd.v0_2;
import zd.w0_2;

/**
 * Wraps a reflected annotation. It never has a source file.
 */
public final class ReflectAnnotationSource implements v0_2
{
    private final Annotation annotation;

    public ReflectAnnotationSource(Annotation annotation)
    {
        Intrinsics.checkNotNullParameter(annotation, "annotation");
        this.annotation = annotation;
    }

    @Override
    public w0_2 a()
    {
        // Always returns the shared NO_SOURCE_FILE value, whatever the annotation is.
        w0_2 noSourceFile = w0_2.a;
        Intrinsics.checkNotNullExpressionValue(noSourceFile, "NO_SOURCE_FILE");
        return noSourceFile;
    }
    public final Annotation getAnnotation()
    {
        return annotation;
    }
}
