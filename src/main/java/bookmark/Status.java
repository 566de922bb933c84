/*
 * Two-state type with Active and Idle singletons. Each singleton is built once through the marker
 * constructor, which only forwards to the private no-argument one.
 */
package bookmark;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Status {

    private Status() {
    }

    public /* synthetic */ Status(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Active extends Status {
        public static final Active INSTANCE = new Active();

        private Active() {
            super(null);
        }
    }

    public static final class Idle extends Status {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }
}
