/*
 * Wraps a chosen MenuItem so that click listeners receive it as an event object.
 */
package menu;

public final class MenuEntry {

    private final MenuItem item;


    public MenuEntry(MenuItem service) {
        this.item = service;
    }

    public final MenuItem getItem() {
        return item;
    }

}
