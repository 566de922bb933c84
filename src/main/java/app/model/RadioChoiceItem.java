/*
 * Immutable option for a radio-button choice list, pairing the title shown to the user with the
 * value sent in a form and whether it starts selected. A title beginning with six dashes marks the
 * entry as a separator rather than a real choice.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class RadioChoiceItem {
    private final String title;
    private final String formValue;
    private final boolean isSelected;

    public RadioChoiceItem(String title, String formValue, boolean isSelected) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(formValue, "formValue");
        this.title = title;
        this.formValue = formValue;
        this.isSelected = isSelected;
    }

    public final String getFormValue() {
        return formValue;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    /**
     * Case-sensitive prefix test, since the false argument turns ignore-case off. "------ More" is
     * a divider, while "----- More" with only five dashes is not.
     */
    public final boolean isDivider() {
        return StringsKt.startsWith(title, "------", false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RadioChoiceItem)) {
            return false;
        } else {
            RadioChoiceItem other = (RadioChoiceItem)o;
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.formValue, other.formValue)) {
                return false;
            } else {
                return this.isSelected == other.isSelected;
            }
        }
    }

    @Override
    public int hashCode() {
        // Title, then form value, then the selection flag as 1 or 0 go through the multiply-by-31
        // chain, so equal items always hash alike.
        int result = (this.title.hashCode() * 31 + this.formValue.hashCode()) * 31;
        return result + (this.isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "RadioChoiceItem(title=" + this.title + ", formValue=" + this.formValue + ", isSelected=" + this.isSelected + ")";
    }
}
