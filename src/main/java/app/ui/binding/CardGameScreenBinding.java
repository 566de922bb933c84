/*
 * Binds a LinearLayout screen made of a SwipeRefreshLayout, two ViewStubs for the full-screen
 * error and loading states, and two included views that are wrapped in their own bindings. bind
 * resolves five IDs in order. For each included view, it passes the found view to the nested
 * binding's bind before moving on. A missing ID breaks out of the labelled block and is reported
 * by resource name. The root is cast to LinearLayout only after every lookup has passed.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardGameScreenBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Holds the binding built from the view with ID stub_create_card_game, not that view itself.
   */
  public final CreateGameStakeBinding stubCreateCardGame;

  public final ViewStub stubFullscreenError;

  public final ViewStub stubFullscreenLoading;

  public final ToolbarTitleBinding toolbarBack;

  private CardGameScreenBinding(LinearLayout rootView,
      SwipeRefreshLayout refreshLayout, CreateGameStakeBinding stubCreateCardGame,
      ViewStub stubFullscreenError, ViewStub stubFullscreenLoading,
      ToolbarTitleBinding toolbarBack) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.stubCreateCardGame = stubCreateCardGame;
    this.stubFullscreenError = stubFullscreenError;
    this.stubFullscreenLoading = stubFullscreenLoading;
    this.toolbarBack = toolbarBack;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CardGameScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.refresh;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stub_create_card_game;
      // Fetched as a plain View because it is only passed on to CreateGameStakeBinding.bind. That
      // nested bind runs before the remaining lookups, so if it throws, stub_fullscreen_error and
      // the later IDs are never checked.
      View stubCreateCardGame = ViewBindings.findChildViewById(rootView, id);
      if (stubCreateCardGame == null) {
        break missingId;
      }
      CreateGameStakeBinding createCardGame = CreateGameStakeBinding.bind(stubCreateCardGame);

      id = R.id.stub_fullscreen_error;
      // If the view with this ID is not a ViewStub, the cast fails with ClassCastException rather
      // than the missing-view exception.
      ViewStub stubFullscreenError = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (stubFullscreenError == null) {
        break missingId;
      }

      id = R.id.stub_fullscreen_loading;
      ViewStub stubFullscreenLoading = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (stubFullscreenLoading == null) {
        break missingId;
      }

      id = R.id.toolbar_custom_back;
      View toolbarCustomBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomBack == null) {
        break missingId;
      }
      // The toolbar is resolved last, and its nested bind runs just before construction. The view
      // is passed uncast, so ToolbarTitleBinding decides what type it needs.
      ToolbarTitleBinding toolbarBack = ToolbarTitleBinding.bind(toolbarCustomBack);

      return new CardGameScreenBinding((LinearLayout) rootView, refreshLayout, createCardGame,
          stubFullscreenError, stubFullscreenLoading, toolbarBack);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
