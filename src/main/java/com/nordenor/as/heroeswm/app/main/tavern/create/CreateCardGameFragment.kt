/*
 * Builds the dialog for creating a card game. The view model's mainPage options fill the timer,
 * game-type and optional stake spinners. Its uiState decides which of these is shown: the form,
 * the fullscreen loader, the fullscreen error, or the cancel and error dialogs. The create button
 * reads the spinner selections back against the same options and sends them to the view model as a
 * CreateGameQuery. Pull-to-refresh asks the view model to reload. onViewCreated wires the
 * listeners first and then starts observing, both tied to the view lifecycle.
 */
package com.nordenor.`as`.heroeswm.app.main.tavern.create

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import binders.bindError
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.CardGameScreenBinding
import app.ui.binding.CreateGameStakeBinding as CreateHouseGameBinding
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import app.dialogs.BaseDialogFragment
import app.dialogs.DialogState
import app.dialogs.bindSpinnerOptions
import app.ui.extensions.getColor
import app.ui.extensions.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tavern.create.CreateCardGameViewModel
import app.tavern.create.CreateGameOptions
import app.tavern.create.CreateGameQuery
import app.ui.LazyViewStub
import app.ui.fragmentViewProperty
import app.ui.setThrottledClickListener

class CreateCardGameFragment : 
    BaseDialogFragment(R.layout.fragment_create_card_game) {

    private val viewModel: CreateCardGameViewModel by viewModel()

    private val binding by fragmentViewProperty { CardGameScreenBinding.bind(requireView()) }

    private val stubFullscreenLoading by fragmentViewProperty {
        LazyViewStub(binding.stubFullscreenLoading) { LoadingBinding.bind(it) }
    }
    private val stubFullscreenError by fragmentViewProperty { 
        LazyViewStub(binding.stubFullscreenError) { FullscreenErrorBinding.bind(it) }
    }

    /**
     * Turns each spinner's selected position into the formValue of the matching choice. The cast
     * expects mainPage to already hold the options that observeGameConfig bound, so each position
     * indexes the same list the spinner shows. For example, timer position 2 reads
     * inGameTimerChoices[2].formValue.
     */
    private fun createGame() {
        val createGameBinding: CreateHouseGameBinding = binding.stubCreateCardGame
        val pageOptions = viewModel.mainPage.value as CreateGameOptions

        val inGameTimer =
            pageOptions.inGameTimerChoices[createGameBinding.gameTimerSpinner
                .selectedItemPosition].formValue
        val eventId =
            pageOptions.gameTypeChoices[createGameBinding.gameTypeSpinner
                .selectedItemPosition].formValue
        // When goldChoices is null the stake spinner is hidden, so the stake is sent as null
        // instead of being read from the spinner.
        val stakeGold = pageOptions.goldChoices
            ?.get(createGameBinding.stakeSpinner.selectedItemPosition)
            ?.formValue
        viewModel.onCreateCardGameClicked(
            CreateGameQuery(
                inGameTimer,
                eventId,
                stakeGold,
            )
        )
    }

    private fun setupViews() {
        setupWindowColors()
        setupToolbar()
        setupRefresh()

        setupCreateButton()
    }

    private fun setupCreateButton() {
        binding.stubCreateCardGame.createTextButton.setThrottledClickListener {
            createGame()
        }
    }

    private fun setupWindowColors() {
        val window = requireActivity().window
        window.statusBarColor = requireContext().getColor(android.R.color.transparent)
        window.navigationBarColor = requireContext().getColor(R.color.beige)
    }

    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.onRefreshPulled()
            // The pull indicator is cleared at once instead of staying up until the reload
            // finishes.
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun setupToolbar() = with(binding.toolbarBack) {
        title.text = getString(R.string.title_create_card_game)
        root.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun observeState() {
        observeUiState()
        observeGameConfig()
    }

    /**
     * Rebinds every spinner each time a new options value arrives. The stake label and spinner are
     * shown only when gold choices exist, which matches the null handling in createGame.
     */
    private fun observeGameConfig() {
        viewModel.mainPage.observe(viewLifecycleOwner) { createGameOptions ->
            val createGameBinding: CreateHouseGameBinding = binding.stubCreateCardGame

            createGameBinding.gameTimerSpinner.bindSpinnerOptions(
                options = createGameOptions.inGameTimerChoices,
                context = requireContext()
            )
            createGameBinding.gameTypeSpinner.bindSpinnerOptions(
                options = createGameOptions.gameTypeChoices,
                context = requireContext()
            )
            if (createGameOptions.goldChoices != null) {
                createGameBinding.stakeLabel.isVisible = true
                createGameBinding.stakeSpinner.isVisible = true
                createGameBinding.stakeSpinner.bindSpinnerOptions(
                    options = createGameOptions.goldChoices,
                    context = requireContext()
                )
            } else {
                createGameBinding.stakeLabel.isVisible = false
                createGameBinding.stakeSpinner.isVisible = false
            }
        }
    }

    private fun observeUiState() {
        // Each state sets every surface explicitly, so no loader, error or dialog from an earlier
        // state is left behind. Hidden shows the fullscreen loader. Loading keeps the form visible
        // and opens the cancel dialog with the state's callback.
        viewModel.uiState.observe(viewLifecycleOwner) { dialogState ->
            when (dialogState) {
                is DialogState.Idle -> showContent()
                is DialogState.Hidden -> showLoading()
                is DialogState.Loading -> showMessage(dialogState.onCancel)
                is DialogState.Error -> showError(dialogState.exception)
                is DialogState.ErrorWithCancel -> showErrorWithRetry(
                    dialogState.exception,
                    dialogState.onCancel,
                )
            }
        }
    }

    private fun showContent() {
        setContentVisible(true)
        setLoadingVisible(false)
        dismissCancelDialog()
        setFullscreenError(false)
        dismissErrorDialog()
    }

    /**
     * Keeps the form visible and reports the exception through the two-argument showError along
     * with the cancel callback, instead of replacing the form with the fullscreen error.
     */
    private fun showErrorWithRetry(exception: Exception, onCancel: () -> Unit) {
        setContentVisible(true)
        setLoadingVisible(false)
        dismissCancelDialog()
        setFullscreenError(false)
        showError(exception, onCancel)
    }

    /**
     * Hides the form and shows the exception in the fullscreen error stub, dismissing both
     * dialogs.
     */
    private fun showError(exception: Exception) {
        setContentVisible(false)
        setLoadingVisible(false)
        dismissCancelDialog()
        setFullscreenError(true, exception)
        dismissErrorDialog()
    }

    private fun showMessage(onCancel: () -> Unit) {
        setContentVisible(true)
        setLoadingVisible(false)
        showCancelDialog(onCancel)
        setFullscreenError(false)
        dismissErrorDialog()
    }

    private fun showLoading() {
        setContentVisible(false)
        setLoadingVisible(true)
        dismissCancelDialog()
        setFullscreenError(false)
        dismissErrorDialog()
    }

    private fun setContentVisible(visible: Boolean) {
        binding.stubCreateCardGame.root.setVisible(visible)
    }

    /**
     * The exception defaults to null for the hide case, where there is no error to bind.
     */
    private fun setFullscreenError(visible: Boolean, exception: Exception? = null) {
        stubFullscreenError.bindError(visible, exception)
    }

    /**
     * Passes the requested visibility to whenInflated before touching the stub's view, then shows
     * or hides the loading root.
     */
    private fun setLoadingVisible(visible: Boolean) {
        stubFullscreenLoading.whenInflated(visible) {
            with(stubFullscreenLoading.value) {
                root.setVisible(visible)
            }
        }
    }

    /**
     * setupViews runs before observeState, so the toolbar, refresh and create button are wired
     * before any state or options are applied.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeState()
    }
}
