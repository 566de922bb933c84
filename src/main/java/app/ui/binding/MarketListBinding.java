/*
 * Binds the market list screen: a LinearLayout root with a RecyclerView, a SwipeRefreshLayout,
 * three ViewStub placeholders and two included sections that have their own bindings. bind looks
 * up the seven children by id in alphabetical order of id name. For the two included sections it
 * finds the child view and passes it to RecyclerBinding.bind or SortDurabilityBinding.bind,
 * keeping the nested binding rather than the view. Any lookup that finds nothing ends in the
 * missing-id exception.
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

public final class MarketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the ViewStub objects are kept; an inflated stub leaves the hierarchy, so inflated content
   * must be reached through the view that inflate returns rather than through this field.
   */
  @NonNull
  public final ViewStub stubFullscreenError;

  @NonNull
  public final ViewStub stubFullscreenLoading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Despite the stub prefix, this holds a RecyclerBinding for the included navigation section, not
   * a ViewStub.
   */
  @NonNull
  public final RecyclerBinding stubMarketNavigation;

  @NonNull
  public final SortDurabilityBinding stubMarketSort;

  @NonNull
  public final ViewStub stubMarketEmpty;

  private MarketListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub fullscreenErrorStub, @NonNull ViewStub fullscreenLoadingStub,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerBinding marketNavigationStub, @NonNull SortDurabilityBinding marketSortStub,
      @NonNull ViewStub marketEmptyStub) {
    this.rootView = rootView;
    this.stubFullscreenError = fullscreenErrorStub;
    this.stubFullscreenLoading = fullscreenLoadingStub;
    this.recycler = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stubMarketNavigation = marketNavigationStub;
    this.stubMarketSort = marketSortStub;
    this.stubMarketEmpty = marketEmptyStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stub_fullscreen_error;
      ViewStub fullscreenErrorStub = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenErrorStub == null) {
        break missingId;
      }

      id = R.id.stub_fullscreen_loading;
      ViewStub fullscreenLoadingStub = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenLoadingStub == null) {
        break missingId;
      }

      id = R.id.stub_market_empty;
      ViewStub marketEmptyStub = ViewBindings.findChildViewById(rootView, id);
      if (marketEmptyStub == null) {
        break missingId;
      }

      id = R.id.stub_market_navigation;
      // The included view is fetched as a plain View because only its nested binding is stored;
      // anything RecyclerBinding.bind throws is not caught here and leaves this method without the
      // missing-id message.
      View stub_marketNavigation = ViewBindings.findChildViewById(rootView, id);
      if (stub_marketNavigation == null) {
        break missingId;
      }
      RecyclerBinding marketNavigationStub = RecyclerBinding.bind(stub_marketNavigation);

      id = R.id.stub_market_sort;
      View stub_marketSort = ViewBindings.findChildViewById(rootView, id);
      if (stub_marketSort == null) {
        break missingId;
      }
      SortDurabilityBinding marketSortStub = SortDurabilityBinding.bind(stub_marketSort);

      // Constructor order differs from lookup order, with the stubs first and the empty stub last,
      // so check each argument's position against the parameter list when editing.
      return new MarketListBinding((LinearLayout) rootView, fullscreenErrorStub,
          fullscreenLoadingStub, recyclerView, refreshLayout, marketNavigationStub, marketSortStub,
          marketEmptyStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
