/*
 * Base of three guild list items: Mercenaries, Hunters and Laborers. Each subclass takes only a
 * ready time and fixes its id, icon and title resource in its constructor, so every instance of
 * one subclass shares the same list id. equals and hashCode look only at the subclass and the
 * ready time. A Hunters and a Laborers with the same time are therefore unequal, even though they
 * hash alike.
 */
package app.guild;

import com.nordenor.as.heroeswm.R;

import adapter.ListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class GuildState implements ListItem {

    /**
     * Drawable resource shown as the card icon, fixed per subclass.
     */
    public abstract int getIconResId();

    /**
     * String resource for the card title, fixed per subclass.
     */
    public abstract int getTitleResId();

    /**
     * The guild can be used starting from this timestamp.
     *
     * @return absolute time in milliseconds
     */
    public abstract long getReadyAbsoluteTimeMillis();

    /**
     * The nested subclasses reach the base through the marker overload below, passing null, which
     * delegates to this private constructor.
     */
    private GuildState() {
    }

    public GuildState(DefaultConstructorMarker marker) {
        this();
    }

    public final static class Mercenaries extends GuildState {

        private final long readyAbsoluteTimeMillis;
        private final String id;
        private final int iconResId;
        private final int titleResId;

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public int getTitleResId() {
            return titleResId;
        }

        @Override
        public long getReadyAbsoluteTimeMillis() {
            return readyAbsoluteTimeMillis;
        }

        @Override
        public String toString() {
            return "Mercenaries(readyAbsoluteTimeMills=" + this.getReadyAbsoluteTimeMillis() + ")";
        }

        @Override
        public int hashCode() {
            // Long.hashCode folds the high and low 32 bits with XOR. A time of 5000 hashes to 5000
            // because its high half is 0.
            return Long.hashCode(this.getReadyAbsoluteTimeMillis());
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Only another Mercenaries with the same ready time is equal. The fixed id, icon
                // and title need no comparison because every instance shares them.
                if (other instanceof Mercenaries) {
                    Mercenaries that = (Mercenaries) other;
                    if (this.getReadyAbsoluteTimeMillis() == that.getReadyAbsoluteTimeMillis()) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public String getId() {
            return id;
        }

        /**
         * Any long is accepted, including zero or a past time. GuildCardViewHolder shows such
         * values as ready.
         */
        public Mercenaries(long readyAbsoluteTimeMillis) {
            super((DefaultConstructorMarker) null);
            this.readyAbsoluteTimeMillis = readyAbsoluteTimeMillis;
            // Constant id, so two Mercenaries with different ready times still report the same
            // ListItem id.
            this.id = "mercenaries";
            this.iconResId = R.drawable.ic_mercenaries_guild_24_brown_dark;
            this.titleResId = R.string.title_mg;
        }
    }


    public final static class Hunters extends GuildState {

        private final long readyAbsoluteTimeMillis;
        private final String id;
        private final int iconResId;
        private final int titleResId;

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public int getTitleResId() {
            return titleResId;
        }

        @Override
        public long getReadyAbsoluteTimeMillis() {
            return readyAbsoluteTimeMillis;
        }

        @Override
        public String toString() {
            return "Hunters(readyAbsoluteTimeMills=" + this.getReadyAbsoluteTimeMillis() + ")";
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.getReadyAbsoluteTimeMillis());
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Same rule as Mercenaries: class and ready time alone decide equality.
                if (other instanceof Hunters) {
                    Hunters that = (Hunters) other;
                    if (this.getReadyAbsoluteTimeMillis() == that.getReadyAbsoluteTimeMillis()) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public String getId() {
            return id;
        }

        public Hunters(long readyAbsoluteTimeMillis) {
            super((DefaultConstructorMarker) null);
            this.readyAbsoluteTimeMillis = readyAbsoluteTimeMillis;
            // Constant id shared by every Hunters instance.
            this.id = "hunters";
            this.iconResId = R.drawable.ic_hg_24_brown_dark;
            this.titleResId = R.string.title_hg;
        }
    }


    public final static class Laborers extends GuildState {

        private final long readyAbsoluteTimeMillis;
        private final String id;
        private final int iconResId;
        private final int titleResId;

        @Override
        public int getIconResId() {
            return iconResId;
        }

        @Override
        public int getTitleResId() {
            return titleResId;
        }

        @Override
        public long getReadyAbsoluteTimeMillis() {
            return readyAbsoluteTimeMillis;
        }

        @Override
        public String toString() {
            return "Laborers(readyAbsoluteTimeMills=" + this.getReadyAbsoluteTimeMillis() + ")";
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.getReadyAbsoluteTimeMillis());
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Class and ready time decide equality, as in the other two subclasses.
                if (other instanceof Laborers) {
                    Laborers that = (Laborers) other;
                    if (this.getReadyAbsoluteTimeMillis() == that.getReadyAbsoluteTimeMillis()) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public String getId() {
            return id;
        }

        /**
         * Takes the ready time as given, with no validation.
         */
        public Laborers(long readyAbsoluteTimeMillis) {
            super((DefaultConstructorMarker) null);
            this.readyAbsoluteTimeMillis = readyAbsoluteTimeMillis;
            // Constant id shared by every Laborers instance.
            this.id = "laborers";
            this.iconResId = R.drawable.ic_mining_24_brown_dark;
            this.titleResId = R.string.title_lg;
        }
    }
}
