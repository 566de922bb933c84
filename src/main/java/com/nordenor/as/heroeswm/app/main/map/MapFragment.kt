/*
 * Runs a game map screen: a pull-to-refresh RecyclerView whose items come from MapViewModel, with
 * navigation items drawn through one WebView that the fragment builds in code. LiveData from the
 * ViewModel (item list, DialogState and title) reaches the companion handlers, which update the
 * adapter, the view visibility and the toolbar. User input goes back to the ViewModel through
 * adapter events, intercepted WebView links, dialogs and the toolbar menu, often along with the
 * WebView's user agent string. Observers are registered only after initViews, so the adapter,
 * WebView client and title are in place before the first emission.
 */
package com.nordenor.`as`.heroeswm.app.main.map

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapters2.ItemAdapter
import app.ambush.AmbushCancelClicked as AmbushCancel
import app.ambush.AmbushTimerFinished as AmbushRefresh
import zennonia.ZennoNiaItem
import zennonia.CreateAmbushAction
import bannerad.HideAdsClicked as BannerAdClicked
import app.dialogs.BaseDialogFragment
import binders.bindError
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.RecyclerRefreshBinding3 as FragmentMapBinding
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import com.nordenor.`as`.heroeswm.ui.custom.views.ObservableWebView as UrlAwareWebView
import app.ui.LazyViewStub as StubBinding
import app.ui.fragmentViewProperty
import app.ui.throttleMenuItem
import app.dialogs2.ConfirmDialog
import drawer.DrawerViewModel
import drawer.MenuEntry
import extensions.applyInsets as applyWindowInsets
import app.ui.extensions.getColor
import app.ui.extensions.setVisible
import app.facilitylist.FacilityOpenEvent
import app.halloween.AttackAction
import hunt.ArmyInfoUrl
import hunt.AttackUrl
import hunt.HelpRequest
import hunt.HuntRunRefresh
import hunt.SkipUrl
import hunt.item.HuntAskForHelp
import app.hunt.timer.HuntTimerFinished
import app.hunt.timer.SkipWaitingHolder
import adapter.ItemListener
import adapter.ListItem
import utils.CompressionUtils
import app.main.map.DialogState
import app.main.map.MapViewModel
import app.main.map.RadioDialog
import app.jalvitia.TabSelection
import app.mercenaries.task.AcceptTaskAction
import app.mercenaries.task.AutoBattleAction
import app.mercenaries.task.StartTaskAction
import app.model.SkipWaiting
import app.navigation2.NavigationItem
import app.navigation2.NavigationUi
import app.holder.BaseViewHolder

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MapFragment : BaseDialogFragment(R.layout.fragment_map) {

    private val viewModel: MapViewModel by viewModel()
    /**
     * Resolved on first use from the grandparent fragment, so this fragment must sit two levels
     * deep; otherwise requireParentFragment throws IllegalStateException.
     */
    private val parentViewModel: DrawerViewModel by lazy {
        requireParentFragment().requireParentFragment().getViewModel<DrawerViewModel>()
    }
    /**
     * Built from requireView, so it can only be read once the view exists, from onViewCreated
     * onward.
     */
    private val binding: FragmentMapBinding by fragmentViewProperty {
        FragmentMapBinding.bind(requireView())
    }
    private val stubFullscreenLoading: StubBinding<LoadingBinding> by fragmentViewProperty {
        StubBinding(
            binding.fullscreenLoadingStub
        ) { LoadingBinding.bind(it) }
    }
    private val stubFullscreenError: StubBinding<FullscreenErrorBinding> by fragmentViewProperty {
        StubBinding(
            binding.fullscreenErrorStub
        ) { FullscreenErrorBinding.bind(it) }
    }
    /**
     * Returns true for every URL, so the WebView never navigates by itself and only forwards
     * links. Map-cell links need all of "map.php", "cx" and "cy"; travel links need
     * "move_sector.php". The two checks are independent, so a URL holding all four substrings
     * triggers both ViewModel calls, and any other URL is dropped.
     */
    private val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.contains("map.php") && url.contains("cx") && url.contains("cy"))
                viewModel.onMapClicked(url, webView.settings.userAgentString)
            if (url.contains("move_sector.php"))
                viewModel.onTravelClicked(url, webView.settings.userAgentString)
            return true
        }
    }

    /**
     * Created in code instead of coming from the layout; mapItems hands this same instance to
     * every NavigationUi item.
     */
    private val webView: UrlAwareWebView by fragmentViewProperty {
        UrlAwareWebView(requireContext(), null)
    }

    /**
     * Routes adapter events to the ViewModel. Help, skip-waiting and ambush-creation events open a
     * dialog first, and any unmatched event type is only logged.
     */
    private val eventConsumer = ItemListener { event ->
        when (event) {
            is ArmyInfoUrl -> viewModel.onArmyInfoClicked(event.armyInfoUrl)
            is HuntTimerFinished -> viewModel.reloadMap()
            is AttackUrl -> viewModel.onAttackClicked(event.url)
            is HelpRequest -> showHelpDialog(event.askForHelp)
            is SkipUrl -> viewModel.onSkipHuntClicked(event.url)
            is SkipWaitingHolder -> showRequestDialog(event.skipWaiting)
            is StartTaskAction -> viewModel.onMgStartClicked(event.url)
            is AcceptTaskAction -> viewModel.onMgAcceptClicked(event.url)
            is AutoBattleAction -> viewModel.onMgAutoBattleClicked(event.url)
            is CreateAmbushAction -> showPickDialog(event.form)
            is AmbushRefresh -> viewModel.onAmbushRefresh()
            is AmbushCancel -> viewModel.onAmbushCancelClicked()
            is FacilityOpenEvent -> viewModel.onFacilityClicked(event.facilityUrl)
            is HuntRunRefresh -> viewModel.onHuntRunRefresh()
            is AttackAction -> viewModel.onHalloweenAttackClicked(event)
            is TabSelection -> viewModel.onMapTabPicked(event)
            is BannerAdClicked -> viewModel.onRemoveAdsClicked()
            else -> CompressionUtils.logUnknownAdapterItem(event)
        }
    }
    private val listAdapter by lazy { ItemAdapter(eventConsumer) }

    /**
     * Timers of bound holders are brought up to date as the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        refreshVisibleItems()
    }

    override fun onResume() {
        super.onResume()
        // Reads the WebView property, which is valid here because onResume follows onViewCreated.
        viewModel.onResume(webView.settings.userAgentString)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
    }

    /**
     * Only item_map_mg reacts, and throttleMenuItem wraps the listener before it goes into the
     * drawer's toolbar setup.
     */
    private fun showTitleMenu(title: String) {
        parentViewModel.setToolbarSetup(
            MenuEntry(
                title,
                "",
                R.menu.menu_map,
                { menuItem: android.view.MenuItem ->
                    if (menuItem.itemId == R.id.item_map_mg) {
                        viewModel.onMercenariesClicked()
                    }
                }.throttleMenuItem()
            )
        )
    }

    /**
     * Tries every adapter index, but findViewHolderForLayoutPosition gives null for positions that
     * are not laid out. With 20 items and 6 laid out, at most those 6 get updateTimer, and only if
     * they are BaseViewHolder.
     */
    private fun refreshVisibleItems() {
        listAdapter.currentList.forEachIndexed { index, _ ->
            val viewHolder = binding.recycler.findViewHolderForLayoutPosition(index)
            if (viewHolder is BaseViewHolder)
                viewHolder.updateTimer()
        }
    }

    /**
     * The capital title is shown until mapTitle emits its own value.
     */
    private fun initViews() {
        binding.root.applyWindowInsets()
        setupWindowColors()
        showCapitalTitle()
        setupRefresh()
        setupRecycler()
        setupWebView()
    }

    private fun setupWindowColors() {
        // These colours apply to the whole activity window, not just this fragment's views.
        val window = requireActivity().window
        window.statusBarColor = requireContext().getColor(android.R.color.transparent)
        window.navigationBarColor = requireContext().getColor(R.color.beige)
    }

    private fun setupRecycler() {
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The drawer stays enabled while scrolling up or with no vertical movement (dy
                    // <= 0); a downward scroll such as dy = 12 disables it.
                    parentViewModel.setDrawerEnabled(dy <= 0)
                }
            })
        }
    }

    private fun setupRefresh() {
        binding.refresh.setOnRefreshListener { onRefresh(this) }
    }

    private fun showCapitalTitle() {
        showTitleMenu(getString(R.string.map_capital))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(webView) {
            setBackgroundColor(context.getColor(R.color.beige))
            // Uncached loads, a hardware layer and JavaScript are set before the client is
            // attached, so every rendered page runs with them.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            settings.setJavaScriptEnabled(true)
            setWebViewClient(this@MapFragment.webViewClient)
        }
    }

    /**
     * Keeps the list order and size and swaps only NavigationItem entries for NavigationUi,
     * copying their id, url, needsRefresh and document and adding the shared WebView.
     */
    private fun mapItems(list: List<ListItem>) = list.map { listItem ->
        if (listItem is NavigationItem) NavigationUi(
            listItem.id,
            webView,
            listItem.url,
            listItem.needsRefresh,
            listItem.document
        )
        else
            listItem
    }

    private fun observeViewModel() {
        observeState()
        observeTitle()
        observeItems()
    }

    private fun observeItems() {
        viewModel.ambushList.observe(viewLifecycleOwner) { list -> onItemsChanged(this, list) }
    }

    private fun observeState() {
        viewModel.events.observe(viewLifecycleOwner) { state -> onStateChanged(this, state) }
    }

    private fun observeTitle() {
        viewModel.mapTitle.observe(viewLifecycleOwner) { title -> onTitleChanged(this, title) }
    }

    /**
     * The ViewModel is told about the pick first; requireNotNull throws IllegalArgumentException
     * if the dialog reports a null choice.
     */
    private fun showPickDialog(form: ZennoNiaItem.Form) = with(viewModel) {
        onAmbushPickClicked()
        RadioDialog(requireContext()).show(
            R.string.text_tg_pick_with_who,
            form.optionsWithWho
        ) { choice -> onAmbushCreateApproved(form, requireNotNull(choice), webView.settings.userAgentString) }
    }

    /**
     * The choice is passed on unchecked, unlike in showPickDialog.
     */
    private fun showHelpDialog(request: HuntAskForHelp) = with(viewModel) {
        onHelpHuntClicked()
        RadioDialog(requireContext())
            .show(
                R.string.text_hunt_ask_for_help_header,
                request.options
            ) { choice -> onHelpHuntApproved(request, choice) }
    }

    /**
     * The skip is only confirmed through onSkipWaitingConfirmed once the user accepts the warning.
     */
    private fun showRequestDialog(skipWaiting: SkipWaiting) = with(viewModel) {
        onSkipWaitingClicked(skipWaiting)
        ConfirmDialog(requireContext()).showWarning(skipWaiting.warning) {
            onSkipWaitingConfirmed(skipWaiting)
        }
    }

    /**
     * Each of the five state renderers below sets all five indicators: recycler, cancel dialog,
     * loading view, error dialog and fullscreen error. Any state therefore fully replaces the one
     * before it. Here only the recycler stays visible.
     */
    private fun showContent() {
        // Show recycler
        setRecyclerVisible(true)
        dismissCancelDialog()
        setLoadingVisible(false)
        dismissErrorDialog()
        setErrorState(false, null)
    }

    /**
     * Keeps the list visible and reports the failure through the error dialog with a cancel
     * callback, while the fullscreen error stays hidden.
     */
    private fun showErrorWithRetry(exception: Exception, onCancel: () -> Unit) {
        // Show recycler
        setRecyclerVisible(true)
        dismissCancelDialog()
        setLoadingVisible(false)
        showError(exception, onCancel)
        setErrorState(false, null)
    }

    /**
     * The fullscreen error replaces the list and both dialogs are closed.
     */
    private fun showError(exception: Exception) {
        // Hide recycler
        setRecyclerVisible(false)
        dismissCancelDialog()
        setLoadingVisible(false)
        dismissErrorDialog()
        setErrorState(true, exception)
    }

    /**
     * The list stays visible behind a cancel dialog wired to the pending operation's callback.
     */
    private fun showRetry(onCancel: () -> Unit) {
        // Show recycler
        setRecyclerVisible(true)
        showCancelDialog(onCancel)
        setLoadingVisible(false)
        dismissErrorDialog()
        setErrorState(false, null)
    }

    /**
     * Hides the list and shows the fullscreen loading view in its place.
     */
    private fun showEmpty() {
        // Hide recycler
        setRecyclerVisible(false)
        dismissCancelDialog()
        setLoadingVisible(true)
        dismissErrorDialog()
        setErrorState(false, null)
    }

    private fun setRecyclerVisible(visible: Boolean) {
        binding.recycler.setVisible(visible)
    }

    private fun setErrorState(visible: Boolean, exception: Exception?) {
        // Both the visibility and the exception are handed to bindError on the error stub.
        stubFullscreenError.bindError(visible, exception)
    }

    private fun setLoadingVisible(visible: Boolean) {
        with(stubFullscreenLoading) {
            // whenInflated gets the flag along with the block, and the block toggles the loaded
            // root's visibility to match it.
            whenInflated(visible) {
                with(requireValue()) {
                    root.setVisible(visible)
                }
            }
        }
    }

    /**
     * Handlers take the fragment explicitly and are reached from the LiveData and refresh lambdas.
     */
    private companion object {

        fun onRefresh(
            fragment: MapFragment
        ) = with(fragment) {
            viewModel.onRefreshPulled(webView.settings.userAgentString)
            // The swipe spinner is cleared right away, so refresh progress shows only through the
            // DialogState that the ViewModel emits.
            binding.refresh.setRefreshing(false)
        }

        fun onItemsChanged(
            fragment: MapFragment,
            list: List<ListItem>
        ) = with(fragment) { listAdapter.submitList(mapItems(list)) }

        fun onStateChanged(
            fragment: MapFragment,
            state: DialogState
        ) = with(fragment) {
            // Idle shows content, Pending shows the cancel dialog, Dismissed shows loading, Failed
            // shows the fullscreen error, and FailedWithCancel shows the error dialog over the
            // list.
            when (state) {
                is DialogState.Idle -> showContent()
                is DialogState.Pending -> showRetry(state.onCancel)

                is DialogState.Dismissed -> showEmpty()
                is DialogState.Failed -> showError(state.exception)
                is DialogState.FailedWithCancel ->
                    showErrorWithRetry(state.exception, state.onCancel)
            }
        }

        fun onTitleChanged(fragment: MapFragment, title: String) {
            // Each title emission rebuilds the whole toolbar MenuEntry, menu and listener
            // included.
            fragment.showTitleMenu(title)
        }

    }
}
