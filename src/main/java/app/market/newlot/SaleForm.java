/*
 * Result of parsing the sale page: the items that can be offered and the duration choices, both as
 * RadioChoiceItem lists, with lookups by list position.
 */
package app.market.newlot;

import java.util.List;

import app.model.RadioChoiceItem;

public final class SaleForm {
    private final List<RadioChoiceItem> durationOptions;
    private final List<RadioChoiceItem> itemsForSale;

    public SaleForm(List<RadioChoiceItem> itemsForSale, List<RadioChoiceItem> durationOptions) {
        this.itemsForSale = itemsForSale;
        this.durationOptions = durationOptions;
    }

    /**
     * Maps a selected position to the form value sent for it; position 2 returns the third
     * option's form value. A position outside the list throws IndexOutOfBoundsException.
     */
    public final String getDurationLabel(int value) {
        return this.durationOptions.get(value).getFormValue();
    }

    public final List<RadioChoiceItem> getDurationOptions() {
        return this.durationOptions;
    }

    public final String getItemLabel(int value) {
        return this.itemsForSale.get(value).getFormValue();
    }

    public final List<RadioChoiceItem> getItemsForSale() {
        return this.itemsForSale;
    }

    /**
     * False when the parser found no option with text under the item selector.
     */
    public final boolean hasItems() {
        return !this.itemsForSale.isEmpty();
    }
}
