/*
 * Shows the user's lots list from R.layout.fragment_my_lots, fed by SolvaVoViewModel. Its lots
 * LiveData goes into an AuctionAdapter, and every State from events is drawn by one show method
 * that sets all of the screen's regions: recycler, empty, no-marketplace, loading and error stubs,
 * plus the cancel and error dialogs. The toolbar menu and the new-lot item's visibility go through
 * a DrawerViewModel owned by an ancestor fragment. Clicks on adapter items come back through
 * eventSubscriber into the view model. onViewCreated wires the views before it starts observing,
 * so the first state lands on a ready layout.
 */
package com.nordenor.`as`.heroeswm.app.main.market.my.lots

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import bannerad.HideAdsClicked as RemoveAdsClick
import app.auction.AuctionAdapter
import app.auction.BaseAuctionFragment
import binders.bindError
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.CastleWarningBinding
import app.ui.binding.SolvaVoListBinding as FragmentSolvaVoBinding
import app.ui.binding.FrameOnlyBinding
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import app.ui.LazyViewStub as StubBinding
import app.ui.fragmentViewProperty
import app.ui.setThrottledClickListener
import drawer.CountFlag
import drawer.DrawerViewModel
import drawer.MenuEntry
import extensions.applyInsets as enableEdgeToEdge
import app.ui.extensions.setVisible as setShown
import adapter.ItemListener
import utils.CompressionUtils
import app.artifacts.LotWrapper
import solvavo.SolvaVoViewModel
import solvavo.State
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.invite.PlayerRef

class SolvaVoFragment : BaseAuctionFragment(R.layout.fragment_my_lots) {
  val viewModel by viewModel<SolvaVoViewModel>()
  override fun getLotsViewModel() = viewModel
  // The drawer view model belongs to the fragment four levels up
  private val parentViewModel by lazy { requireParentFragment().requireParentFragment().requireParentFragment().requireParentFragment().getViewModel<DrawerViewModel>() }
  /**
   * Built from requireView, so it is only usable while the fragment's view exists.
   */
  private val binding by fragmentViewProperty { FragmentSolvaVoBinding.bind(requireView()) }
  /**
   * Each stub is wrapped in a StubBinding and driven through whenInflated by the visibility
   * setters at the end of the class.
   */
  private val stubEmptySolvaVo by fragmentViewProperty { StubBinding(binding.stubEmptySolvaVo) { FrameOnlyBinding.bind(it) } }
  private val stubNoMarketplace by fragmentViewProperty {
    StubBinding(binding.stubNoMarketplace) { CastleWarningBinding.bind(it) }
  }
  private val stubFullscreenLoading by fragmentViewProperty { StubBinding(binding.stubFullscreenLoading) { LoadingBinding.bind(it) } }
  private val stubFullscreenError by fragmentViewProperty { StubBinding(binding.stubFullscreenError) { FullscreenErrorBinding.bind(it) } }
  /**
   * Picks the action by the clicked item's runtime type; items of any other type are only logged.
   */
  private val eventSubscriber = ItemListener {
    when (it) {
      is PlayerRef -> viewModel.onPlayerInfoClicked(it.playerId)
      is LotWrapper -> showLotPicker(it.lot)
      is RemoveAdsClick -> viewModel.onRemoveAdsClicked()
      else -> CompressionUtils.logUnknownAdapterItem(it)
    }
  }
  /**
   * Lazy on the fragment, so one adapter instance serves every view this fragment creates.
   */
  private val adapter by lazy { AuctionAdapter(eventSubscriber) }

  override fun onResume() {
    super.onResume()
    viewModel.onResume()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
    observeViewModel()
  }

  /**
   * whenInflated takes a setup lambda that wires the castle button to onOpenCastleClicked, and a
   * lambda that shows or hides the stub's root.
   */
  private fun setNoMarketplaceVisible(value: Boolean) = stubNoMarketplace.whenInflated(value, {
    stubNoMarketplace.value.castleTextButton.setThrottledClickListener {
      viewModel.onOpenCastleClicked()
    }
  }) { stubNoMarketplace.value.root.setShown(value) }

  private fun setupViews() {
    binding.root.enableEdgeToEdge()
    setupToolbar()
    setupRefresh()
    setupRecycler()
    // Hides the drawer's fast-enroll button (drawerEnabled drives only that button), as the other
    // market screens do; this screen shows its own loading state.
    hideParentProgress()
  }

  private fun hideParentProgress() {
    parentViewModel.setDrawerEnabled(false)
  }

  private fun setupRecycler() {
    val recycler = binding.recycler
    recycler.layoutManager = LinearLayoutManager(recycler.context)
    recycler.adapter = adapter
  }

  private fun setupRefresh() {
    binding.refreshLayout.setOnRefreshListener {
      viewModel.onRefreshPulled()
      // Drops the pull-to-refresh spinner at once; loading feedback comes from the State.Loading
      // stub instead.
      binding.refreshLayout.isRefreshing = false
    }
  }

  private fun setupToolbar() {
    // The menu handler acts only on item_new_lot; clicks on any other id are ignored.
    parentViewModel.setToolbarSetup(
      MenuEntry(
        getString(R.string.title_my_lots),
        "",
        R.menu.menu_my_lots,
        {
          when (it.itemId) {
            R.id.item_new_lot -> viewModel.onNewLotClicked()
          }
        }
      )
    )
  }

  private fun observeViewModel() {
    observeState()
    observeLots()
    observeNewLotVisible()
    observeMessages()
  }

  private fun observeLots() {
    viewModel.lots.observe(viewLifecycleOwner) {
      adapter.submitList(it)
    }
  }

  private fun observeNewLotVisible() {
    viewModel.loading.observe(viewLifecycleOwner) {
      // The loading value is forwarded unchanged, paired with the new-lot item id, so that item's
      // visibility follows loading.
      parentViewModel.setVisibility(CountFlag(R.id.item_new_lot, it))
    }
  }

  private fun observeState() {
    // Each State runs exactly one show method; State.Error shows the fullscreen error stub, not a
    // dialog.
    viewModel.events.observe(viewLifecycleOwner) { state ->
      when (state) {
        is State.Content -> {
          showContent()
        }
        is State.Empty -> {
          showEmpty()
        }
        is State.NoMarketplace -> showNoMarketplaceState()
        is State.Loading -> showLoadingState()
        is State.Retry -> {
          showRetryState(state.retry)
        }
        is State.Error -> {
          showErrorDialog(state.error)
        }
        is State.ErrorRetry -> {
          showErrorWithRetry(state.error, state.retry)

        }
      }
    }
  }

  /**
   * Every show method calls all seven region setters, so switching from any earlier state clears
   * what that state had shown.
   */
  private fun showContent() {
    setRecyclerVisible(true)
    setEmptyVisible(false)
    setNoMarketplaceVisible(false)
    setLoadingVisible(false)
    dismissCancelDialog()
    setErrorVisible(false)
    dismissErrorDialog()
  }

  private fun showEmpty() {
    setRecyclerVisible(false)
    setEmptyVisible(true)
    setNoMarketplaceVisible(false)
    setLoadingVisible(false)
    dismissCancelDialog()
    setErrorVisible(false)
    dismissErrorDialog()
  }

  /**
   * Keeps the current list on screen and hands the error and its retry action to showError.
   */
  private fun showErrorWithRetry(error: Exception, retry: () -> Unit) {
    setRecyclerVisible(true)
    setEmptyVisible(false)
    setNoMarketplaceVisible(false)
    setLoadingVisible(false)
    dismissCancelDialog()
    setErrorVisible(false)
    showError(error, retry)
  }

  /**
   * Despite the name, this shows the fullscreen error stub with the exception and dismisses any
   * error dialog.
   */
  private fun showErrorDialog(error: Exception) {
    setRecyclerVisible(false)
    setEmptyVisible(false)
    setNoMarketplaceVisible(false)
    setLoadingVisible(false)
    dismissCancelDialog()
    setErrorVisible(true, error)
    dismissErrorDialog()
  }

  /**
   * Keeps the list visible and passes the retry action to showCancelDialog.
   */
  private fun showRetryState(retry: () -> Unit) {
    setRecyclerVisible(true)
    setEmptyVisible(false)
    setNoMarketplaceVisible(false)
    setLoadingVisible(false)
    showCancelDialog(retry)
    setErrorVisible(false)
    dismissErrorDialog()
  }

  private fun showNoMarketplaceState() {
    setRecyclerVisible(false)
    setEmptyVisible(false)
    setNoMarketplaceVisible(true)
    setLoadingVisible(false)
    dismissCancelDialog()
    setErrorVisible(false)
    dismissErrorDialog()
  }

  private fun showLoadingState() {
    setRecyclerVisible(false)
    setEmptyVisible(false)
    setNoMarketplaceVisible(false)
    setLoadingVisible(true)
    dismissCancelDialog()
    setErrorVisible(false)
    dismissErrorDialog()
  }

  private fun setRecyclerVisible(value: Boolean) = binding.recycler.setShown(value)

  private fun setEmptyVisible(value: Boolean) = stubEmptySolvaVo.whenInflated(value) {
    stubEmptySolvaVo.value.root.setShown(value)
  }

  private fun setErrorVisible(value: Boolean, error: Exception? = null) {
    // bindError gets both the flag and the exception; hiding passes the default null error.
    stubFullscreenError.bindError(value, error)
  }

  private fun setLoadingVisible(value: Boolean) = stubFullscreenLoading.whenInflated(value) {
    stubFullscreenLoading.value.root.setShown(value)
  }
}
