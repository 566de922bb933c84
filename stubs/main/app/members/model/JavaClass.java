// Stand-in for the JavaClass of older kotlin-reflect, which listed its inner classes: the served
// JavaClass (which names them only) plus getInnerClasses().
package app.members.model;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifier;

public interface JavaClass extends kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass {
    Collection<JavaClassifier> getInnerClasses();
}
