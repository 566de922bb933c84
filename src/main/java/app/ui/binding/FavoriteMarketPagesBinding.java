/*
 * Binds a LinearLayout root to a RecyclerView and a ViewStub reserved for an empty state. bind
 * requires both ids to be present and reports the first missing one by resource name.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for a layout file.
 */
public final class FavoriteMarketPagesBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Keeps pointing at the ViewStub object. Once that stub is inflated it leaves the hierarchy,
     * so this field does not reach the inflated content.
     */
    public final ViewStub stubFavoriteMarketPagesEmpty;

    public final RecyclerView recycler;

    /**
     * The recycler is passed before the stub, the reverse of the field declarations, matching the
     * lookup order in bind.
     */
    private FavoriteMarketPagesBinding(LinearLayout rootView,
            RecyclerView recyclerView, ViewStub emptyStub) {
        this.rootView = rootView;
        this.stubFavoriteMarketPagesEmpty = emptyStub;
        this.recycler = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FavoriteMarketPagesBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.stub_favorite_market_pages_empty;
            ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
            if (emptyStub == null) {
                break missingId;
            }

            return new FavoriteMarketPagesBinding((LinearLayout) rootView, recyclerView, emptyStub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
