package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordenor.R;

import k1.a_2;
import k1.b_2;

/**
 * Binds the card game screen: the refresh layout, a nested create-game section, two fullscreen
 * ViewStubs and a back toolbar.
 */
public final class CardGameScreenBinding implements a_2 {
  private final LinearLayout rootView;

  public final SwipeRefreshLayout refreshLayout;

  public final CreateGameStakeBinding createCardGame;

  public final ViewStub errorStub;

  public final ViewStub loadingStub;

  public final ToolbarTitleBinding toolbarBack;

  private CardGameScreenBinding(LinearLayout rootView,
      SwipeRefreshLayout refreshLayout, CreateGameStakeBinding createCardGame,
      ViewStub errorStub, ViewStub loadingStub,
      ToolbarTitleBinding toolbarBack) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.createCardGame = createCardGame;
    this.errorStub = errorStub;
    this.loadingStub = loadingStub;
    this.toolbarBack = toolbarBack;
  }

  @Override
  public LinearLayout b() {
    return rootView;
  }

  public static CardGameScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.refresh;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) b_2.a(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stub_create_card_game;
      // Looked up as a plain View and handed to CreateGameStakeBinding.bind. Only a null result is
      // reported with this id.
      View stubCreateCardGame = b_2.a(rootView, id);
      if (stubCreateCardGame == null) {
        break missingId;
      }
      CreateGameStakeBinding createCardGame = CreateGameStakeBinding.bind(stubCreateCardGame);

      // Bind before inflating either stub. ViewStub.inflate replaces the stub in the hierarchy, so
      // this lookup would then miss it unless the inflated view reuses the id.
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
      // Nested binding for the shared back toolbar layout.
      ToolbarTitleBinding toolbarBack = ToolbarTitleBinding.bind(toolbarCustomBack);

      return new CardGameScreenBinding((LinearLayout) rootView, refreshLayout, createCardGame,
          errorStub, loadingStub, toolbarBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
