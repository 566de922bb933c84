package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordenor.R;

import k1.a_2;
import k1.b_2;

/**
 * Binds the group battles screen. It has the same shape as the card game screen, but
 * CreateBattleBinding is the nested create section.
 */
public final class ZenriNixScreenBinding implements a_2 {
  private final LinearLayout rootView;

  public final SwipeRefreshLayout refreshLayout;

  public final CreateBattleBinding createZenriNix;

  public final ViewStub errorStub;

  public final ViewStub loadingStub;

  public final ToolbarTitleBinding toolbarBack;

  private ZenriNixScreenBinding(LinearLayout rootView,
      SwipeRefreshLayout refreshLayout, CreateBattleBinding createZenriNix,
      ViewStub errorStub, ViewStub loadingStub,
      ToolbarTitleBinding toolbarBack) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.createZenriNix = createZenriNix;
    this.errorStub = errorStub;
    this.loadingStub = loadingStub;
    this.toolbarBack = toolbarBack;
  }

  @Override
  public LinearLayout b() {
    return rootView;
  }

  public static ZenriNixScreenBinding bind(View rootView) {
    int id;
    missingId: {
      // The refresh, stub and toolbar ids match those in CardGameScreenBinding. Lookups are scoped
      // to this root, so the shared ids do not collide.
      id = R.id.refresh;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) b_2.a(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stub_create_group_battles;
      View stubCreateZenriNix = b_2.a(rootView, id);
      if (stubCreateZenriNix == null) {
        break missingId;
      }
      CreateBattleBinding createZenriNix = CreateBattleBinding.bind(stubCreateZenriNix);

      // Bind before inflating either stub. An inflated ViewStub is replaced in the hierarchy, and
      // this lookup would no longer find it.
      id = R.id.stub_fullscreen_error;
      ViewStub errorStub = (ViewStub) b_2.a(rootView, id);
      if (errorStub == null) {
        break missingId;
      }

      id = R.id.stub_fullscreen_loading;
      ViewStub loadingStub = (ViewStub) b_2.a(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      id = R.id.toolbar_custom_back;
      View toolbarCustomBack = b_2.a(rootView, id);
      if (toolbarCustomBack == null) {
        break missingId;
      }
      ToolbarTitleBinding toolbarBack = ToolbarTitleBinding.bind(toolbarCustomBack);

      return new ZenriNixScreenBinding((LinearLayout) rootView, refreshLayout,
          createZenriNix, errorStub, loadingStub, toolbarBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
