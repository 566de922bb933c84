/*
 * Binds a LinearLayout screen with the same shape as CardGameScreenBinding: a SwipeRefreshLayout,
 * full-screen error and loading ViewStubs, a nested toolbar binding, and a nested
 * CreateBattleBinding. bind resolves five IDs in order and runs each nested bind as soon as its
 * view is found. It throws at the first missing ID with its resource name, and casts the root only
 * after every lookup has passed.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZenriNixScreenBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Holds the CreateBattleBinding built from the view with ID stub_create_group_battles.
   */
  public final CreateBattleBinding stubCreateZenriNix;

  public final ViewStub stubFullscreenError;

  public final ViewStub stubFullscreenLoading;

  public final ToolbarTitleBinding toolbarBack;

  private ZenriNixScreenBinding(LinearLayout rootView,
      SwipeRefreshLayout refreshLayout, CreateBattleBinding stubCreateZenriNix,
      ViewStub stubFullscreenError, ViewStub stubFullscreenLoading,
      ToolbarTitleBinding toolbarBack) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.stubCreateZenriNix = stubCreateZenriNix;
    this.stubFullscreenError = stubFullscreenError;
    this.stubFullscreenLoading = stubFullscreenLoading;
    this.toolbarBack = toolbarBack;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZenriNixScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.refresh;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stub_create_group_battles;
      // Passed as a plain View to CreateBattleBinding.bind. If that bind throws, the error stub,
      // the loading stub and the toolbar are never checked.
      View stubCreateGroupBattles = ViewBindings.findChildViewById(rootView, id);
      if (stubCreateGroupBattles == null) {
        break missingId;
      }
      CreateBattleBinding stubCreateZenriNix = CreateBattleBinding.bind(stubCreateGroupBattles);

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
      // The toolbar is looked up last, and its nested ToolbarTitleBinding.bind runs just before
      // construction. CardGameScreenBinding uses the same ID.
      View toolbarCustomBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomBack == null) {
        break missingId;
      }
      ToolbarTitleBinding toolbarBack = ToolbarTitleBinding.bind(toolbarCustomBack);

      return new ZenriNixScreenBinding((LinearLayout) rootView, refreshLayout,
          stubCreateZenriNix, stubFullscreenError, stubFullscreenLoading, toolbarBack);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
