/*
 * List item that carries one enrollment result with an id, so a list can show it. Equality, hash
 * and toString are based on both the id and the state.
 */
package enrollment;

import adapter.ListItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NoCaptcha implements ListItem {
    /**
     * Id given to the list through ListItem.getId.
     */
    private final String id;
    private final EnrollmentState enrollmentState;

    public NoCaptcha(String str, EnrollmentState enrollmentState) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(enrollmentState, "enrollmentState");
        this.id = str;
        this.enrollmentState = enrollmentState;
    }

    /**
     * When bit 0 of i is set, the id defaults to "id_no_captcha", so every item built that way
     * shares that id.
     */
    public /* synthetic */ NoCaptcha(String str, EnrollmentState enrollmentState, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "id_no_captcha" : str, enrollmentState);
    }

    public final EnrollmentState getEnrollmentState() {
        return this.enrollmentState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoCaptcha)) {
            return false;
        }
        NoCaptcha noCaptcha = (NoCaptcha) obj;
        if (!Intrinsics.areEqual(getId(), noCaptcha.getId())) {
            return false;
        }
        // Enum constants are singletons, so comparing references is enough.
        return this.enrollmentState == noCaptcha.enrollmentState;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        // Combines both fields the usual way (id hash times 31, plus state hash), so equal items
        // hash alike.
        return (getId().hashCode() * 31) + this.enrollmentState.hashCode();
    }

    public String toString() {
        return "NoCaptcha(id=" + getId() + ", enrollmentState=" + this.enrollmentState + ')';
    }
}
