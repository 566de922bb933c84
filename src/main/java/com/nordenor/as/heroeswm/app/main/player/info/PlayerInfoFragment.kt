/*
 * Shows a player's info screen as a list driven by PlayerInfoViewModel, which is built from the
 * player id in the fragment arguments. onViewCreated first sets up the window bars, toolbar,
 * pull-to-refresh and recycler, and only then observes the view model. The view model supplies two
 * streams: list items, which go to the adapter, and a load state, which decides whether the list,
 * a loading stub or an error stub is shown. Item clicks come back through eventBus, and
 * pull-to-refresh goes straight to the view model, so the fragment holds no data of its own.
 */
package com.nordenor.`as`.heroeswm.app.main.player.info

import app.sources.SourceRegistry as PlayerInfoAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import army.ArmyInfo
import bannerad.HideAdsClicked as BannerAd
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.RecyclerBackBinding as FragmentPlayerInfoBinding
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import app.ui.LazyViewStub as StubBinding
import app.ui.fragmentViewProperty as onViewLifecycleCleared
import binders.bindError
import app.ui.extensions.setVisible
import app.ui.extensions.getColor as getColorCompat
import adapter.ItemListener
import adapter.ListItem
import utils.CompressionUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.playerinfo.LoadState
import app.playerinfo.PlayerInfoViewModel
import app.transfer.ItemClick as TransferInfo

class PlayerInfoFragment : Fragment(R.layout.fragment_player_info) {

    companion object {
        const val KEY_PLAYER_ID = "KEY_PLAYER_ID"
    }

    /**
     * The argument is read when the view model is first created; if KEY_PLAYER_ID was never put in
     * the arguments, null is passed as the parameter.
     */
    private val viewModel: PlayerInfoViewModel by viewModel {
        parametersOf(arguments?.getString(KEY_PLAYER_ID))
    }

    /**
     * Built from requireView(), so it must not be touched before the view exists; requireView()
     * throws when there is no view.
     */
    private val binding by onViewLifecycleCleared { FragmentPlayerInfoBinding.bind(requireView()) }
    private val stubFullscreenLoading by onViewLifecycleCleared {
        StubBinding(binding.stubFullscreenLoading, LoadingBinding::bind)
    }
    private val stubFullscreenError by onViewLifecycleCleared {
        StubBinding(binding.stubFullscreenError, FullscreenErrorBinding::bind)
    }

    // Routes adapter item events to the view model.
    private val eventBus = ItemListener { event ->
        when (event) {
            is ArmyInfo -> viewModel.onArmyInfoClicked(event.armyInfoUrl)
            is TransferInfo -> viewModel.onTransferLogClicked(event.log)
            is BannerAd -> viewModel.onRemoveAdsClicked()
            else -> CompressionUtils.logUnknownAdapterItem(event)
        }
    }

    /**
     * Created once per fragment instance, so the same adapter is set on the recycler again if the
     * view is recreated.
     */
    private val adapter by lazy {
        PlayerInfoAdapter(eventBus)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeData()
    }

    private fun setupViews() {
        setupStatusBar()
        setupToolbar()
        setupRefresh()
        setupRecyclerView()
    }

    /**
     * These colours are set on the activity's window, and nothing in this class restores them when
     * the fragment leaves.
     */
    private fun setupStatusBar() {
        val activityWindow = requireActivity().window

        activityWindow.statusBarColor = requireContext().getColorCompat(android.R.color.transparent)
        activityWindow.navigationBarColor = requireContext().getColorCompat(R.color.beige)
    }

    /**
     * setupViews runs this before observeData, so the first list emission reaches an adapter that
     * is already attached.
     */
    private fun setupRecyclerView() {
        binding.recycler.let { recycler ->
            val layoutManager = LinearLayoutManager(recycler.context)
            recycler.layoutManager = layoutManager
            recycler.adapter = adapter
        }
    }

    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.onRefreshPulled()
            // The refresh spinner is dismissed at once; any progress the user sees comes only from
            // playerInfoState.
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun setupToolbar() {
        binding.toolbarCustomBack.title.text = this.getString(R.string.title_player_info)

        binding.toolbarCustomBack.root.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun observeData() {
        observeState()
        observePlayerInfo()
    }

    private fun observePlayerInfo() {
        // Observing with viewLifecycleOwner ties both observers to the view, so they stop when the
        // view is destroyed and are added again in the next onViewCreated.
        viewModel.playerItems.observe(viewLifecycleOwner) { onPlayerInfoChanged(it) }
    }

    private fun onPlayerInfoChanged(items: List<ListItem>) {
        adapter.submitList(items)
    }

    private fun observeState() {
        viewModel.playerInfoState.observe(viewLifecycleOwner) { onStateChanged(it) }
    }

    private fun onStateChanged(state: LoadState) {
        // Each state shows exactly one panel: Idle shows the list, Error shows the error stub with
        // its exception, and Empty shows the loading stub.
        when (state) {
            is LoadState.Idle -> showContent()
            is LoadState.Error -> showError(state.exception)
            is LoadState.Empty -> showLoading()
        }
    }

    /**
     * Each show method sets all three panels, so showing one panel hides whichever was shown
     * before.
     */
    private fun showContent() {
        setRecyclerVisible(visible = true)
        setLoadingVisible(visible = false)
        setErrorStateVisible(visible = false)
    }

    private fun showLoading() {
        setRecyclerVisible(visible = false)
        setLoadingVisible(visible = true)
        setErrorStateVisible(visible = false)
    }

    private fun showError(exception: Exception?) {
        setRecyclerVisible(visible = false)
        setLoadingVisible(visible = false)
        setErrorStateVisible(visible = true, exception)
    }

    private fun setRecyclerVisible(visible: Boolean) {
        binding.recycler.setVisible(visible)
    }

    /**
     * Visibility of the loading root is set inside the whenInflated callback, using the same
     * visible flag.
     */
    private fun setLoadingVisible(visible: Boolean) = with(stubFullscreenLoading) {
        whenInflated(visible) {
            stubFullscreenLoading.requireValue().root.setVisible(visible)
        }
    }

    private fun setErrorStateVisible(visible: Boolean, error: Exception? = null) {
        // The exception may be null, which is always the case when the panel is being hidden.
        stubFullscreenError.bindError(visible, error)
    }

}
