/*
 * Binds an inbox screen whose LinearLayout root holds a swipe-to-refresh container, a RecyclerView
 * and three ViewStubs for the empty-mailbox, fullscreen-error and fullscreen-loading states. bind
 * walks the five ids in a fixed order and keeps the last id it tried in a local. It either
 * constructs the binding with every view present or throws a NullPointerException carrying that
 * id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class InboxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout refresh;

    /**
     * Holds the stub itself, not an inflated view. Inflating a stub replaces it in the hierarchy,
     * but this field keeps pointing at the stub object afterwards.
     */
    @NonNull
    public final ViewStub stubEmptyIncomingEmails;

    @NonNull
    public final ViewStub stubFullscreenError;

    @NonNull
    public final ViewStub stubFullscreenLoading;

    private InboxBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
            @NonNull SwipeRefreshLayout refresh, @NonNull ViewStub stubEmptyIncomingEmails,
            @NonNull ViewStub stubFullscreenError, @NonNull ViewStub stubFullscreenLoading) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.refresh = refresh;
        this.stubEmptyIncomingEmails = stubEmptyIncomingEmails;
        this.stubFullscreenError = stubFullscreenError;
        this.stubFullscreenLoading = stubFullscreenLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InboxBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it for the exception.
        int id;
        missingId: {
            // ViewBindings.findChildViewById searches below rootView, not only its direct
            // children, so a recycler nested inside the refresh layout is still found.
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.stub_empty_incoming_emails;
            ViewStub stubEmptyIncomingEmails = ViewBindings.findChildViewById(rootView, id);
            if (stubEmptyIncomingEmails == null) {
                break missingId;
            }

            id = R.id.stub_fullscreen_error;
            ViewStub stubFullscreenError = ViewBindings.findChildViewById(rootView, id);
            if (stubFullscreenError == null) {
                break missingId;
            }

            id = R.id.stub_fullscreen_loading;
            ViewStub stubFullscreenLoading = ViewBindings.findChildViewById(rootView, id);
            if (stubFullscreenLoading == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The root cast fails with
            // ClassCastException if the bound view is not a LinearLayout.
            return new InboxBinding((LinearLayout) rootView, recycler, refresh,
                    stubEmptyIncomingEmails, stubFullscreenError, stubFullscreenLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
