/*
 * Describes navigation requests as data: go forward to a destination, go back one step, or go back
 * to a given destination. Each action names a frame, the view id whose NavController
 * NavigationExecutor looks up, and the executor turns each subtype into a navigate or popBackStack
 * call. equals, hashCode and toString cover every field, so requests with equal fields compare
 * equal.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class NavigationAction {
    /**
     * The nested subclasses reach this private constructor through the marker constructor below,
     * passing null as the marker.
     */
    private NavigationAction() {
    }

    public NavigationAction(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class NavigateForward extends NavigationAction {
        private final Bundle bundle;
        /**
         * The destination or action id handed to NavController.navigate.
         */
        private final int destination;
        private final FragmentNavigator.Extras extras;
        /**
         * The view id of the navigation host; NavigationExecutor passes it to
         * Navigation.findNavController.
         */
        private final int frame;
        private final NavOptions navOptions;

        /**
         * bundle, navOptions and extras are passed to navigate unchanged, and each may be null.
         */
        public NavigateForward(int frame, int destination, Bundle bundle, NavOptions navOptions, FragmentNavigator.Extras extras) {
            super(null);
            this.frame = frame;
            this.destination = destination;
            this.bundle = bundle;
            this.navOptions = navOptions;
            this.extras = extras;
        }

        // Default-argument constructor: bundle, navOptions and extras default to null.
        public NavigateForward(int frame, int destination, Bundle bundle, NavOptions navOptions, FragmentNavigator.Extras extras, int mask, DefaultConstructorMarker marker) {
            // Bits 4, 8 and 16 stand for bundle, navOptions and extras; for example, mask 12 nulls
            // bundle and navOptions but keeps the given extras.
            this(frame, destination, (mask & 4) != 0 ? null : bundle, (mask & 8) != 0 ? null : navOptions, (mask & 16) != 0 ? null : extras);
        }

        public final Bundle getBundle() {
            return this.bundle;
        }

        public final int getDestination() {
            return this.destination;
        }

        public final FragmentNavigator.Extras getExtras() {
            return this.extras;
        }

        public final int getFrame() {
            return this.frame;
        }

        public final NavOptions getNavOptions() {
            return this.navOptions;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateForward)) {
                return false;
            }
            NavigateForward this_ = (NavigateForward) other;
            if (this.frame != this_.frame || this.destination != this_.destination || !Intrinsics.areEqual(this.bundle, this_.bundle) || !Intrinsics.areEqual(this.navOptions, this_.navOptions) || !Intrinsics.areEqual(this.extras, this_.extras)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null bundle, navOptions or extras each adds 0; for frame 2, destination 5 and all
            // three null, the result is (2*31+5)*31*31*31 = 1995997.
            int result = this.frame;
            int result2 = ((result * 31) + this.destination) * 31;
            Bundle bundle = this.bundle;
            int result3 = 0;
            int result4 = (result2 + (bundle != null ? bundle.hashCode() : 0)) * 31;
            NavOptions navOptions = this.navOptions;
            int result5 = (result4 + (navOptions != null ? navOptions.hashCode() : 0)) * 31;
            FragmentNavigator.Extras extras = this.extras;
            if (extras != null) {
                result3 = extras.hashCode();
            }
            return result5 + result3;
        }

        @Override
        public String toString() {
            // Prints as Forward(...) rather than the class name; BackTo and Back use the same
            // short form.
            return "Forward(frame=" + this.frame + ", destination=" + this.destination + ", bundle=" + this.bundle + ", navOptions=" + this.navOptions + ", extras=" + this.extras + ')';
        }
    }

    public static final class NavigateBackTo extends NavigationAction {
        private int destination;
        private int frame;
        /**
         * When true, the destination itself is popped as well, as
         * NavController.popBackStack(destination, inclusive) defines.
         */
        private boolean inclusive;

        public final int getDestination() {
            return this.destination;
        }

        public final int getFrame() {
            return this.frame;
        }

        public final boolean isInclusive() {
            return this.inclusive;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateBackTo)) {
                return false;
            }
            NavigateBackTo this_ = (NavigateBackTo) other;
            if (this.frame != this_.frame || this.destination != this_.destination || this.inclusive != this_.inclusive) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For frame 1, destination 4 and inclusive true: (1*31+4)*31+1 = 1086.
            int result = this.frame;
            int result2 = ((result * 31) + this.destination) * 31;
            boolean inclusive = this.inclusive;
            int result3 = inclusive ? 1 : 0;
            return result2 + result3;
        }

        @Override
        public String toString() {
            return "BackTo(frame=" + this.frame + ", destination=" + this.destination + ", inclusive=" + this.inclusive + ')';
        }

        /**
         * Leaves every field at its default: frame 0, destination 0, inclusive false.
         */
        protected NavigateBackTo() {
            super(null);
        }

        public NavigateBackTo(int frame, int destination, boolean inclusive) {
            super(null);
            this.frame = frame;
            this.destination = destination;
            this.inclusive = inclusive;
        }
    }

    /**
     * Pops a single entry from the back stack of the frame's NavController.
     */
    public static final class NavigateBack extends NavigationAction {
        private final int frame;

        public NavigateBack(int frame) {
            super(null);
            this.frame = frame;
        }

        public final int getFrame() {
            return this.frame;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateBack)) {
                return false;
            }
            NavigateBack this_ = (NavigateBack) other;
            return this.frame == this_.frame;
        }

        @Override
        public int hashCode() {
            return this.frame;
        }

        @Override
        public String toString() {
            return "Back(frame=" + this.frame + ')';
        }
    }
}
