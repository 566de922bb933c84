/*
 * Models the rows of a mercenaries task list as four value types under one abstract ListItem base:
 * a task waiting to be accepted, a task ready for battle, and two plain text messages. Each
 * subtype stores its id plus the URLs or text its row needs, and its equals, hashCode and toString
 * cover every stored field. Each subtype also has a second constructor that takes a defaults bit
 * mask. When bit 1 is set, that constructor swaps the given id for a fixed per-type string, so
 * rows of one kind built that way share an id.
 */
package app.mercenaries.task;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

/**
 * Subclasses reach the private constructor by passing a null marker to the public one. The base
 * adds no fields, so each subtype's getId supplies the ListItem id.
 */
public abstract class MercenariesTask implements ListItem {

    /**
     * Row offering a task to accept. It holds the URL the accept button sends, the button's label
     * and a description, all required to be non-null.
     */
    public static final class AcceptTask extends MercenariesTask {
        private final String acceptTaskText;
        private final String acceptTaskUrl;
        private final String description;
        private final String id;

        /**
         * Arguments arrive as id, URL, text, description, and each one is checked for null before
         * any field is set.
         */
        public AcceptTask(String id, String acceptTaskUrl, String acceptTaskText, String description) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(acceptTaskUrl, "acceptTaskUrl");
            Intrinsics.checkNotNullParameter(acceptTaskText, "acceptTaskText");
            Intrinsics.checkNotNullParameter(description, "description");
            this.id = id;
            this.acceptTaskUrl = acceptTaskUrl;
            this.acceptTaskText = acceptTaskText;
            this.description = description;
        }

        /**
         * Example: defaults 1 gives the id "mercenaries_accept_task_item" whatever id is passed,
         * while defaults 0 keeps the passed id. The marker is ignored.
         */
        public AcceptTask(String id, String acceptTaskUrl, String acceptTaskText, String description, int defaults, DefaultConstructorMarker marker) {
            this((defaults & 1) != 0 ? "mercenaries_accept_task_item" : id, acceptTaskUrl, acceptTaskText, description);
        }

        public final String getAcceptTaskText() {
            return this.acceptTaskText;
        }

        public final String getAcceptTaskUrl() {
            return this.acceptTaskUrl;
        }

        public final String getDescription() {
            return this.description;
        }

        /**
         * Equal only to another AcceptTask whose id, URL, button text and description all match.
         * Fields are compared in that order, and the first mismatch returns false.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AcceptTask)) {
                return false;
            }
            AcceptTask acceptTask = (AcceptTask) obj;
            if (!Intrinsics.areEqual(getId(), acceptTask.getId())) {
                return false;
            }
            if (!Intrinsics.areEqual(this.acceptTaskUrl, acceptTask.acceptTaskUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.acceptTaskText, acceptTask.acceptTaskText)) {
                return false;
            }
            return Intrinsics.areEqual(this.description, acceptTask.description);
        }

        @Override
        public String getId() {
            return this.id;
        }

        /**
         * Folds the same four fields as equals with multiplier 31, letting int overflow wrap, so
         * equal tasks always hash alike.
         */
        @Override
        public int hashCode() {
            return (((((getId().hashCode() * 31) + this.acceptTaskUrl.hashCode()) * 31) + this.acceptTaskText.hashCode()) * 31) + this.description.hashCode();
        }

        /**
         * Prints id, URL, button text and description, in that order, under the AcceptTask name.
         */
        @Override
        public String toString() {
            String taskId = getId();
            String acceptTaskUrl = this.acceptTaskUrl;
            String acceptTaskText = this.acceptTaskText;
            String description = this.description;
            return "AcceptTask(id=" + taskId + ", acceptTaskUrl=" + acceptTaskUrl + ", acceptTaskText=" + acceptTaskText + ", description=" + description + ")";
        }
    }

    /**
     * Row for a task ready to fight. The start URL is required, while the auto-battle URL may be
     * null, in which case the view holder hides the auto-battle button.
     */
    public static final class BattleTask extends MercenariesTask {
        private final String autoBattleUrl;
        private final String id;
        private final String startTaskUrl;

        /**
         * autoBattleUrl is the only constructor argument among the four subtypes that is not
         * checked for null.
         */
        public BattleTask(String id, String startTaskUrl, String autoBattleUrl) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(startTaskUrl, "startTaskUrl");
            this.id = id;
            this.startTaskUrl = startTaskUrl;
            this.autoBattleUrl = autoBattleUrl;
        }

        /**
         * Bit 1 of defaults substitutes "mercenaries_battle_task_item" for the id.
         */
        public BattleTask(String id, String startTaskUrl, String autoBattleUrl, int defaults, DefaultConstructorMarker marker) {
            this((defaults & 1) != 0 ? "mercenaries_battle_task_item" : id, startTaskUrl, autoBattleUrl);
        }

        public final String getAutoBattleUrl() {
            return this.autoBattleUrl;
        }

        public final String getStartTaskUrl() {
            return this.startTaskUrl;
        }

        /**
         * areEqual treats two null auto-battle URLs as equal, and a null against a non-null URL as
         * different.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BattleTask)) {
                return false;
            }
            BattleTask battleTask = (BattleTask) obj;
            if (!Intrinsics.areEqual(getId(), battleTask.getId())) {
                return false;
            }
            if (!Intrinsics.areEqual(this.startTaskUrl, battleTask.startTaskUrl)) {
                return false;
            }
            return Intrinsics.areEqual(this.autoBattleUrl, battleTask.autoBattleUrl);
        }

        @Override
        public String getId() {
            return this.id;
        }

        /**
         * A null auto-battle URL contributes 0, which keeps hashCode consistent with equals in
         * that case.
         */
        @Override
        public int hashCode() {
            int result = ((getId().hashCode() * 31) + this.startTaskUrl.hashCode()) * 31;
            String autoBattleUrl = this.autoBattleUrl;
            return result + (autoBattleUrl == null ? 0 : autoBattleUrl.hashCode());
        }

        @Override
        public String toString() {
            String taskId = getId();
            String startTaskUrl = this.startTaskUrl;
            String autoBattleUrl = this.autoBattleUrl;
            return "BattleTask(id=" + taskId + ", startTaskUrl=" + startTaskUrl + ", autoBattleUrl=" + autoBattleUrl + ")";
        }
    }

    /**
     * Message-only row; its equality and hash use just the id and the message.
     */
    public static final class DiffLocationTask extends MercenariesTask {
        private final String id;
        private final String message;

        public DiffLocationTask(String id, String message) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(message, "message");
            this.id = id;
            this.message = message;
        }

        /**
         * Bit 1 of defaults substitutes "mercenaries_diif_location_item" for the id.
         */
        public DiffLocationTask(String id, String message, int defaults, DefaultConstructorMarker marker) {
            this((defaults & 1) != 0 ? "mercenaries_diif_location_item" : id, message);
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DiffLocationTask)) {
                return false;
            }
            DiffLocationTask diffLocationTask = (DiffLocationTask) obj;
            if (!Intrinsics.areEqual(getId(), diffLocationTask.getId())) {
                return false;
            }
            return Intrinsics.areEqual(this.message, diffLocationTask.message);
        }

        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public int hashCode() {
            return (getId().hashCode() * 31) + this.message.hashCode();
        }

        /**
         * Prints under the shorter name DiffLocation rather than the class name.
         */
        @Override
        public String toString() {
            String taskId = getId();
            String message = this.message;
            return "DiffLocation(id=" + taskId + ", message=" + message + ")";
        }
    }

    /**
     * Message-only row holding a warning text. The view holder shows it in the same text view as
     * the DiffLocationTask message.
     */
    public static final class WarningTask extends MercenariesTask {
        private final String id;
        private final String warning;

        public WarningTask(String id, String warning) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(warning, "warning");
            this.id = id;
            this.warning = warning;
        }

        /**
         * Bit 1 of defaults substitutes "mercenaries_warning_item" for the id.
         */
        public WarningTask(String id, String warning, int defaults, DefaultConstructorMarker marker) {
            this((defaults & 1) != 0 ? "mercenaries_warning_item" : id, warning);
        }

        public final String getWarning() {
            return this.warning;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WarningTask)) {
                return false;
            }
            WarningTask warningTask = (WarningTask) obj;
            if (!Intrinsics.areEqual(getId(), warningTask.getId())) {
                return false;
            }
            return Intrinsics.areEqual(this.warning, warningTask.warning);
        }

        @Override
        public String getId() {
            return this.id;
        }

        /**
         * Same scheme as DiffLocationTask: the id's hash times 31, plus the warning's hash.
         */
        @Override
        public int hashCode() {
            return (getId().hashCode() * 31) + this.warning.hashCode();
        }

        @Override
        public String toString() {
            String taskId = getId();
            String warning = this.warning;
            return "Warning(id=" + taskId + ", warning=" + warning + ")";
        }
    }

    /**
     * Private, so a subtype gets here only through the marker constructor below.
     */
    private MercenariesTask() {
    }

    /**
     * The marker carries no value; subtypes pass null.
     */
    public MercenariesTask(DefaultConstructorMarker marker) {
        this();
    }
}
