/*
 * Shows a form for creating a group battle. It takes a form model and a dialog state from a
 * Koin-supplied view model and fills spinners from the form's option lists. On the create button
 * it turns the selected positions into CreateNorlabexParams for the view model. The team
 * allocation choice picks the NorlabexOptions entry that drives the team size and level spinners,
 * and changing it rebinds them all. Spinner listeners keep each minimum level at or below its
 * maximum and copy the user's values to the opponent spinners while those are disabled, and state
 * changes switch between content, fullscreen loading, fullscreen error and dialogs.
 */
package com.nordenor.`as`.heroeswm.app.main.group.battles.create

import android.os.Bundle
import android.view.View
import com.nordenor.`as`.heroeswm.R
import app.dialogs.BaseDialogFragment
import app.dialogs.DialogState
import app.dialogs.bindSpinnerOptions
import app.ui.extensions.setVisible
import app.ui.extensions.getColor as getColorCompat
import app.norlabex.NorlabexFormData as BattleForm
import app.norlabex.CreateNorlabexParams
import app.norlabex.NorlabexOptions
import binders.bindError
import app.ui.binding.CreateBattleBinding
import app.ui.binding.ZenriNixScreenBinding as FragmentCreateZenriNixBinding
import app.ui.binding.FullscreenErrorBinding
import app.ui.binding.LoadingBinding
import app.ui.LazyViewStub as StubBinding
import app.ui.fragmentViewProperty
import app.ui.setThrottledClickListener
import app.zenrinix.create.CreateZenriNixViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateZenriNixFragment : BaseDialogFragment(R.layout.fragment_create_group_battles) {

    private val viewModel by viewModel<CreateZenriNixViewModel>()

    /**
     * Bound from requireView() on first read, so it may only be used once the view exists, from
     * onViewCreated onward.
     */
    private val binding: FragmentCreateZenriNixBinding
            by fragmentViewProperty {
                FragmentCreateZenriNixBinding.bind(requireView())
            }

    // Fullscreen Loading
    private val stubFullscreenLoading: StubBinding<LoadingBinding>
            by fragmentViewProperty {
                // Goes through binding, so it has the same view-lifetime rule; the loading layout
                // is bound with LoadingBinding::bind when the stub inflates.
                StubBinding(binding.stubFullscreenLoading, LoadingBinding::bind)
            }

    // Fullscreen Error
    private val stubFullscreenError: StubBinding<FullscreenErrorBinding>
            by fragmentViewProperty {
                StubBinding(binding.stubFullscreenError, FullscreenErrorBinding::bind)
            }

    /**
     * Views are set up before observing because LiveData hands over a held value as soon as it is
     * observed, and bindForm and handleState then run against views that already have their
     * listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        setupWindowColors()
        setupToolbar()
        setupRefresh()
        setupCreateButton()
    }

    private fun setupCreateButton() {
        val createButton = binding.stubCreateZenriNix.createTextButton
        // Reads the spinners only at click time, so the params always match what is on screen when
        // the button is pressed.
        createButton.setThrottledClickListener {
            val battleBinding = binding.stubCreateZenriNix
            // Requires a form to have been delivered to mainPage; with no value the cast throws
            // instead of building params.
            val form = viewModel.mainPage.value as BattleForm

            // The same position indexes form.options and form.teamAllocationOptions, so those two
            // lists must be parallel.
            val index = battleBinding.teamAllocationSpinner.selectedItemPosition
            val wgOptions = form.options[index]

            // Arguments are positional: each is the formValue at the matching spinner's selected
            // position, plus the raw description text, so reordering them changes what is sent.
            val params = CreateNorlabexParams(
                // sign and ssign
                form.sign,
                form.ssign,
                // params
                form.teamAllocationOptions[index].formValue,
                wgOptions.teamSizeOptions[battleBinding.teamSizeSpinner.selectedItemPosition].formValue,
                wgOptions.opponentTeamSizeChoices[battleBinding.opponentTeamSizeSpinner.selectedItemPosition].formValue,
                wgOptions.minLevelChoices[battleBinding.minLevelSpinner.selectedItemPosition].formValue,
                wgOptions.maxLevelChoices[battleBinding.maxLevelSpinner.selectedItemPosition].formValue,
                wgOptions.opponentMinLevelChoices[battleBinding.opponentMinLevelSpinner.selectedItemPosition].formValue,
                wgOptions.opponentMaxLevelChoices[battleBinding.opponentMaxLevelSpinner.selectedItemPosition].formValue,
                battleBinding.descriptionEdit.text.toString(),
                form.battleTimerOptions[battleBinding.battleTimerSpinner.selectedItemPosition].formValue,
                form.beginsInOptions[battleBinding.beginsInSpinner.selectedItemPosition].formValue,
            )

            viewModel.onCreateGroupBattleClicked(params)
        }
    }

    private fun setupWindowColors() {
        val window = requireActivity().window
        // Changes the hosting activity's window, not just this fragment's views.
        window.statusBarColor = requireContext().getColorCompat(android.R.color.transparent)
        window.navigationBarColor = requireContext().getColorCompat(R.color.beige)
    }

    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.onRefreshPulled()
            // Clears the pull indicator at once; progress after a refresh is shown through uiState
            // instead.
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun setupToolbar() {
        val binding = binding
        binding.toolbarBack.title.text = getString(R.string.title_create_group_battle)
        binding.toolbarBack.root.setNavigationOnClickListener {
            // Back in the toolbar goes through the activity's back handling rather than closing
            // the fragment directly.
            requireActivity().onBackPressed()
        }
    }

    private fun observeViewModel() {
        observeState()
        observeForm()
    }

    private fun observeForm() {
        // Each new form fully rebinds the spinners, and their listeners are replaced with ones
        // that close over that form.
        viewModel.mainPage.observe(viewLifecycleOwner) { form ->
            bindForm(form)
        }
    }

    private fun bindForm(form: BattleForm) {
        val binding = binding.stubCreateZenriNix

        // Team allocation spinner
        with(binding.teamAllocationSpinner) {
            bindSpinnerOptions(form.teamAllocationOptions, requireContext())
            // The listener is set before the first bindSelections call, and every allocation
            // change rebinds all dependent spinners with form.options at the new index.
            setOnItemChangedListener { index -> bindSelections(form, index) }
        }
        // The first binding uses the form's own selectedTeamAllocationIndex, not whatever the
        // spinner happens to show.
        bindSelections(form, form.selectedTeamAllocationIndex)

        // Description
        binding.layoutDescription.setVisible(form.isDescriptionVisible)

        // Timer and start options come from the form itself, so they do not change with the team
        // allocation.
        binding.battleTimerSpinner.bindSpinnerOptions(form.battleTimerOptions, requireContext())
        binding.beginsInSpinner.bindSpinnerOptions(form.beginsInOptions, requireContext())
    }

    private fun observeState() {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    private fun handleState(state: DialogState) {
        // Every DialogState subtype maps to exactly one show method. Hidden shows fullscreen
        // loading, and Loading keeps the content and passes onCancel on.
        when (state) {
            is DialogState.Idle -> showContent()
            is DialogState.Hidden -> showLoading()
            is DialogState.Loading -> showRetry(state.onCancel)
            is DialogState.Error -> showFullscreenError(state.exception)
            is DialogState.ErrorWithCancel -> showRetryableError(state.exception, state.onCancel)
        }
    }

    private fun bindSelections(
        form: BattleForm,
        index: Int
    ) {
        val binding = binding.stubCreateZenriNix
        // Every bind call below reads this one options entry, so all dependent spinners stay
        // consistent with the chosen allocation.
        val options = form.options[index]

        // Team Size
        binding.bindTeamSize(options)

        // Opponent Team Size
        binding.bindOpponentTeamSize(options)

        // Min Level
        binding.bindMinLevel(options)

        // Max Level
        binding.bindMaxLevel(options)

        // Opponent min level
        binding.bindOpponentMinLevel(options)

        // Opponent max level
        binding.bindOpponentMaxLevel(options)

        // Visibility of `vs min level -- max level`
        val visibility = if (options.opponentMinLevelChoices.isEmpty() || options.opponentMaxLevelChoices.isEmpty())
            // If either opponent level list is empty, the whole opponent level range is hidden.
            // For example, an empty opponentMinLevelChoices hides the vs text and both opponent
            // spinners together.
            View.GONE
        else
            View.VISIBLE
        binding.textVsLevel.visibility = visibility
        binding.opponentMinLevelSpinner.visibility = visibility
        binding.opponentMaxLevelSpinner.visibility = visibility
    }

    private fun CreateBattleBinding.bindMaxLevel(options: NorlabexOptions) {
        maxLevelSpinner.bindSpinnerOptions(options.maxLevelChoices, requireContext())
        // The user range can be shown but locked when isLevelRangeEnabled is false; the selection
        // still comes from the options.
        maxLevelSpinner.isEnabled = options.isLevelRangeEnabled
        maxLevelSpinner.setSelection(options.selectedMaxLevelIndex())

        maxLevelSpinner.setOnItemChangedListener { prevIndex ->
            val callbackElement = options.maxLevelChoices[prevIndex]

            // While the opponent range is disabled, it mirrors the user's maximum by looking up
            // the same formValue in the opponent list.
            if (!options.isOpponentLevelRangeEnabled) {
                // Set opponent max level to user max level
                opponentMaxLevelSpinner.setSelection(options.indexOfOpponentMaxLevel(callbackElement.formValue))
            }

            // Ensure min level is not bigger than new max level
            val currMinLevelIndex = minLevelSpinner.selectedItemPosition
            val currMinLevel = options.minLevelChoices[currMinLevelIndex]
            // formValue must parse as an integer. For example, with min "10" selected and max
            // changed to "8", 10 > 8, so min moves to indexOfMinLevel("8").
            if (currMinLevel.formValue.toInt() > callbackElement.formValue.toInt()) {
                // Set min level to max
                minLevelSpinner.setSelection(options.indexOfMinLevel(callbackElement.formValue))
            }
        }
    }

    private fun CreateBattleBinding.bindMinLevel(options: NorlabexOptions) {
        minLevelSpinner.bindSpinnerOptions(options.minLevelChoices, requireContext())
        minLevelSpinner.isEnabled = options.isLevelRangeEnabled
        minLevelSpinner.setSelection(options.selectedMinLevelIndex())

        minLevelSpinner.setOnItemChangedListener { prevIndex ->
            val callbackElement = options.minLevelChoices[prevIndex]

            if (!options.isOpponentLevelRangeEnabled) {
                // Set opponent min level to user min level
                opponentMinLevelSpinner.setSelection(options.indexOfOpponentMinLevel(callbackElement.formValue))
            }

            // Ensure max level is not smaller than new min level
            val currMaxLevelIndex = maxLevelSpinner.selectedItemPosition
            val currMaxLevel = options.maxLevelChoices[currMaxLevelIndex]
            // For example, with max "8" selected and min changed to "10", 10 > 8, so max moves to
            // indexOfMaxLevel("10"). Equal values are left alone.
            if (callbackElement.formValue.toInt() > currMaxLevel.formValue.toInt()) {
                // Set max level to minLevel
                maxLevelSpinner.setSelection(options.indexOfMaxLevel(callbackElement.formValue))
            }
        }
    }

    private fun CreateBattleBinding.bindOpponentMaxLevel(options: NorlabexOptions) {
        opponentMaxLevelSpinner.bindSpinnerOptions(options.opponentMaxLevelChoices, requireContext())
        // Enablement follows isOpponentLevelRangeEnabled, the same flag that makes the user
        // spinners mirror into these when false.
        opponentMaxLevelSpinner.isEnabled = options.isOpponentLevelRangeEnabled
        opponentMaxLevelSpinner.setSelection(options.selectedOpponentMaxLevelIndex())

        opponentMaxLevelSpinner.setOnItemChangedListener { prevIndex ->
            val currOppMinLevelIndex = opponentMinLevelSpinner.selectedItemPosition
            val currOppMinLevel = options.opponentMinLevelChoices[currOppMinLevelIndex]
            val callbackElement = options.opponentMaxLevelChoices[prevIndex]

            // Uses the same rule as the user pair: opponent max "6" with opponent min "9" pulls
            // the opponent min down to "6".
            if (currOppMinLevel.formValue.toInt() > callbackElement.formValue.toInt()) {
                // Set opponent min level to opponent max level
                opponentMinLevelSpinner.setSelection(options.indexOfOpponentMinLevel(callbackElement.formValue))
            }
        }
    }

    private fun CreateBattleBinding.bindOpponentMinLevel(options: NorlabexOptions) {
        opponentMinLevelSpinner.bindSpinnerOptions(options.opponentMinLevelChoices, requireContext())
        opponentMinLevelSpinner.isEnabled = options.isOpponentLevelRangeEnabled
        opponentMinLevelSpinner.setSelection(options.selectedOpponentMinLevelIndex())

        opponentMinLevelSpinner.setOnItemChangedListener { prevIndex ->
            val callbackElement = options.opponentMinLevelChoices[prevIndex]
            val currOppMaxLevelIndex = opponentMaxLevelSpinner.selectedItemPosition
            val currOppMaxLevel = options.opponentMaxLevelChoices[currOppMaxLevelIndex]

            // Opponent min "9" chosen against opponent max "6" pushes the opponent max up to "9";
            // a min no greater than the max leaves it unchanged.
            if (callbackElement.formValue.toInt() > currOppMaxLevel.formValue.toInt()) {
                // Set opponent max level to opponent min level
                opponentMaxLevelSpinner.setSelection(options.indexOfOpponentMaxLevel(callbackElement.formValue))
            }
        }
    }

    private fun CreateBattleBinding.bindTeamSize(options: NorlabexOptions) {
        teamSizeSpinner.apply {
            bindSpinnerOptions(options.teamSizeOptions, requireContext())
            // The spinner can be locked while still showing the options' selected size.
            isEnabled = options.isTeamSizeEnabled
            setSelection(options.selectedTeamSizeIndex())

            // Set opponent team size sync to user team size
            setOnItemChangedListener { prevIndex ->
                val callbackElement = options.teamSizeOptions[prevIndex]

                // Only a disabled opponent size is synced; when it is enabled, the two sizes are
                // chosen independently.
                if (!options.isOpponentTeamSizeEnabled) {
                    opponentTeamSizeSpinner.setSelection(options.indexOfOpponentTeamSize(callbackElement.formValue))
                }
            }
        }
    }

    private fun CreateBattleBinding.bindOpponentTeamSize(options: NorlabexOptions) {
        opponentTeamSizeSpinner.apply {
            bindSpinnerOptions(options.opponentTeamSizeChoices, requireContext())
            isEnabled = options.isOpponentTeamSizeEnabled
            setSelection(options.selectedTeamSizeIndex())

            // Visibility for `vs x`
            val visibility = if (options.opponentTeamSizeChoices.isEmpty())
                // An empty opponent size list hides both the vs text and the opponent spinner.
                View.GONE else View.VISIBLE
            textVsTeamSize.visibility = visibility
            opponentTeamSizeSpinner.visibility = visibility
        }
    }

    // Updates

    private fun showContent() {
        // The normal form: content shown, and every overlay and dialog cleared.
        setContentVisible(true)
        setFullscreenLoading(false)
        dismissCancelDialog()
        setFullscreenState(false)
        dismissErrorDialog()
    }

    /**
     * Keeps the form visible under the error dialog and passes onCancel along with the exception.
     */
    private fun showRetryableError(exception: Exception, onCancel: () -> Unit) {
        setContentVisible(true)
        setFullscreenLoading(false)
        dismissCancelDialog()
        setFullscreenState(false)
        showError(exception, onCancel)
    }

    private fun showFullscreenError(exception: Exception) {
        // The only state that hides the content for an error; the error goes to the fullscreen
        // error stub, not a dialog.
        setContentVisible(false)
        setFullscreenLoading(false)
        dismissCancelDialog()
        setFullscreenState(true, exception)
        dismissErrorDialog()
    }

    /**
     * Content stays visible behind the cancel dialog, which receives onCancel.
     */
    private fun showRetry(onCancel: () -> Unit) {
        setContentVisible(true)
        setFullscreenLoading(false)
        showCancelDialog(onCancel)
        setFullscreenState(false)
        dismissErrorDialog()
    }

    private fun showLoading() {
        // Hides the form behind the fullscreen loading view and clears both dialogs.
        setContentVisible(false)
        setFullscreenLoading(true)
        dismissCancelDialog()
        setFullscreenState(false)
        dismissErrorDialog()
    }

    private fun setContentVisible(visible: Boolean) {
        // Toggles the root of the create-battle layout, which holds every spinner read by the
        // create button.
        binding.stubCreateZenriNix.root.setVisible(visible)
    }

    private fun setFullscreenState(visible: Boolean, error: Exception? = null) {
        // The exception is only passed when visible is true; the hide calls rely on the null
        // default.
        stubFullscreenError.bindError(visible, error)
    }

    private fun setFullscreenLoading(visible: Boolean) {
        // The inner view is only set visible once the stub is inflated, so visibility is changed
        // through whenInflated rather than on the stub directly.
        stubFullscreenLoading.whenInflated(visible) {
            val root = stubFullscreenLoading.value.root
            root.setVisible(visible)
        }
    }
}
