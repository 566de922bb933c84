/*
 * List items for the create-ambush entry come in two kinds here. A Warning carries only a message,
 * while a Form carries a description, a sector id and a list of with-who radio choices that may be
 * null. Both subtypes reach the private base constructor through the marker constructor with a
 * null marker. Each has a mask constructor that picks its default id, and each defines equals,
 * hashCode and toString over all of its own fields.
 */
package zennonia;

import java.util.List;

import app.model.RadioChoiceItem;
import adapter.ListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ZennoNiaItem implements ListItem {
	/**
	 * Outside code cannot call this constructor, so subclasses go through the marker constructor
	 * below.
	 */
	private ZennoNiaItem() {
	}

	/**
	 * The marker only changes the signature and is never read, and the subclasses here pass null.
	 */
	public ZennoNiaItem(DefaultConstructorMarker marker) {
		this();
	}

	/**
	 * This class represent warning to be shown instead of the ZennoNiaItem.
	 * It is used when user tries to go ambush, but is already in the ambush
	 */
	public static final class Warning extends ZennoNiaItem {
		private final String id;
		private final String warning;

		public Warning(String id, String warning) {
			super(null);
			Intrinsics.checkNotNullParameter(id, "id");
			Intrinsics.checkNotNullParameter(warning, "warning");
			this.id = id;
			this.warning = warning;
		}

		// Uses the default id when bit 0 of the mask is set.
		public Warning(String id, String warning, int mask, DefaultConstructorMarker marker) {
			this((mask & 1) != 0 ? "create_ambush_form_already_in" : id, warning);
		}

		public final String getWarning() {
			return warning;
		}

		@Override
		public String getId() {
			return id;
		}

		@Override
		public int hashCode() {
			// This uses the same multiplier-31 scheme over id and then warning. For example,
			// hashes 2 and 5 give 2*31 + 5 = 67.
			return getId().hashCode() * 31 + warning.hashCode();
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			} else if (!(o instanceof Warning)) {
				return false;
			} else {
				Warning other = (Warning) o;
				// Two warnings are equal only when both the id and the text match, so the same
				// text under a different id counts as a different item.
				if (!Intrinsics.areEqual(getId(), other.getId())) {
					return false;
				} else {
					return Intrinsics.areEqual(warning, other.warning);
				}
			}
		}

		@Override
		public String toString() {
			return "Warning(id=" + getId() + ", warning=" + warning + ")";
		}
	}

	/**
	 * Form variant whose description is displayed, and whose sector id and choices travel with the
	 * CreateAmbushAction raised when its button is clicked.
	 */
	public static final class Form extends ZennoNiaItem {
		private final String id;
		private final String description;
		private final String sectorId;
		private final List<RadioChoiceItem> optionsWithWho;

		public Form(String id, String description, String sectorId, List<RadioChoiceItem> optionsWithWho) {
			super(null);
			Intrinsics.checkNotNullParameter(id, "id");
			Intrinsics.checkNotNullParameter(description, "description");
			Intrinsics.checkNotNullParameter(sectorId, "sectorId");
			this.id = id;
			this.description = description;
			this.sectorId = sectorId;
			// Unlike the other three fields, the options list gets no null check, and the
			// reference passed in is the one stored.
			this.optionsWithWho = optionsWithWho;
		}

		// Uses the default id when bit 0 of the mask is set.
		public Form(String id, String description, String sectorId, List<RadioChoiceItem> optionsWithWho, int mask, DefaultConstructorMarker marker) {
			this((mask & 1) != 0 ? "create_ambush_form" : id, description, sectorId, optionsWithWho);
		}

		public final String getDescription() {
			return description;
		}

		/**
		 * The list can be null.
		 */
		public final List<RadioChoiceItem> getOptionsWithWho() {
			return optionsWithWho;
		}

		public final String getSectorId() {
			return sectorId;
		}

		@Override
		public String getId() {
			return id;
		}

		@Override
		public int hashCode() {
			int result = getId().hashCode();
			result = result * 31 + description.hashCode();
			result = result * 31 + sectorId.hashCode();

			List<RadioChoiceItem> options = optionsWithWho;
			// A null options list adds 0, which agrees with equals treating two null lists as
			// equal. For example, hashes 1, 2 and 3 with null options give ((1*31 + 2)*31 + 3)*31
			// = 31806.
			result = result * 31 + (options == null ? 0 : options.hashCode());

			return result;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			} else if (!(o instanceof Form)) {
				return false;
			} else {
				Form other = (Form) o;
				if (!Intrinsics.areEqual(getId(), other.getId())) {
					return false;
				} else if (!Intrinsics.areEqual(description, other.description)) {
					return false;
				} else if (!Intrinsics.areEqual(sectorId, other.sectorId)) {
					return false;
				} else {
					// List equality compares elements in order, so two forms with the same choices
					// in a different order are not equal.
					return Intrinsics.areEqual(optionsWithWho, other.optionsWithWho);
				}
			}
		}

		@Override
		public String toString() {
			return "Form(id=" + getId() + ", description=" + description + ", sectorId=" + sectorId + ", optionsWithWho=" + optionsWithWho + ")";
		}
	}
}
