package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

/**
 * Binds the market bookmarks (fragment_market_bookmarks): the list and its empty-state stub.
 */
public final class FragmentMarketBookmarksBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final ViewStub stubFavoriteMarketPagesEmpty;

    private FragmentMarketBookmarksBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycler, @NonNull ViewStub stubFavoriteMarketPagesEmpty) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.stubFavoriteMarketPagesEmpty = stubFavoriteMarketPagesEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketBookmarksBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.stub_favorite_market_pages_empty;
            ViewStub stubFavoriteMarketPagesEmpty = ViewBindings.findChildViewById(rootView, id);
            if (stubFavoriteMarketPagesEmpty == null) {
                break missingId;
            }
            return new FragmentMarketBookmarksBinding((FrameLayout) rootView, recycler, stubFavoriteMarketPagesEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
