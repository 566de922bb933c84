/*
 * Single shared adapter delegate for CharacterMainInfo rows. matches() claims only
 * CharacterMainInfo items. createViewHolder inflates item_character_main_info into a
 * CharacterMainInfoViewHolder, and bindViewHolder hands the item to that holder's bind.
 */
package app.character2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class CharacterMainInfoDelegate extends ItemDelegate<ListItem> {
    public static final CharacterMainInfoDelegate instance = new CharacterMainInfoDelegate();

    /**
     * Private, so the shared instance field is the only instance.
     */
    private CharacterMainInfoDelegate() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_character_main_info;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = inflate(parent, getLayoutRes());
        return new CharacterMainInfoViewHolder(view);
    }

    @Override
    public boolean matches(ListItem listItem) {
        return listItem instanceof CharacterMainInfo;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem item, ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Both casts are checked. Binding a holder not made by createViewHolder, or an item that
        // matches() would reject, throws IllegalArgumentException instead of a ClassCastException.
        if (viewHolder instanceof CharacterMainInfoViewHolder && item instanceof CharacterMainInfo) {
            ((CharacterMainInfoViewHolder) viewHolder).bind((CharacterMainInfo) item);
        } else {
            throw new IllegalArgumentException();
        }
    }
}
