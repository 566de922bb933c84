/*
 * Presents a list of development proposals as text entries; tapping one records a vote and
 * confirms it with a toast. When the view is created, the window colours, the toolbar and the
 * click listeners are set up in that order, all through a binding bound lazily to the fragment's
 * view. Each entry has its own listener, which pairs the tapped view with a fixed vote key and
 * passes both to one shared handler. That handler sends the key to the injected analytics logger
 * and builds the toast from the entry's own label.
 */
package com.nordenor.`as`.heroeswm.app.main.support.development.voting

import analytics3.AnalyticsLogger
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.nordenor.`as`.heroeswm.R
import app.ui.binding.VoteListBinding as FragmentDevelopmentVotingBinding
import app.ui.fragmentViewProperty
import app.ui.extensions.getColor as getColorCompat
import app.ui.extensions.showToast
import org.koin.android.ext.android.inject

/**
 * Экран для голосования за приоритетные задачи разработки.
 */
class DevelopmentVotingFragment : Fragment(R.layout.fragment_development_voting) {

    private val binding by fragmentViewProperty {
        FragmentDevelopmentVotingBinding.bind(requireView())
    }
    /**
     * Injected logger that receives each vote as an event; this fragment does not store votes
     * anywhere itself.
     */
    private val votingService: AnalyticsLogger by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setupWindowColors()
        setupToolbar()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.textVoteLeadersGuild.setOnClickListener(::onVoteLeadersGuild)
        binding.textVotePerformanceImprovements.setOnClickListener(::onVotePerformanceImprovements)
        binding.textVoteMarketAuctions.setOnClickListener(::onVoteMarketAuctions)
        binding.textVoteClanEmails.setOnClickListener(::onVoteClanEmails)
        binding.textVoteCreationOfEmails.setOnClickListener(::onVoteCreationOfEmails)
        binding.textVoteDuels.setOnClickListener(::onVoteDuels)
        binding.textVoteFastTournaments.setOnClickListener(::onVoteFastTournaments)
        binding.textVoteCardTournaments.setOnClickListener(::onVoteCardTournaments)
        binding.textVoteEndlessScroll.setOnClickListener(::onVoteEndlessScroll)
        binding.textVoteNewsDetails.setOnClickListener(::onVoteNewsDetails)
        binding.textVoteBattleLogs.setOnClickListener(::onVoteBattleLogs)
        binding.textVoteSmithy.setOnClickListener(::onVoteSmithy)
    }

    /**
     * These colours are set on the activity's window, so they apply to the whole screen and not
     * only to this fragment's layout.
     */
    private fun setupWindowColors() {
        val window = requireActivity().window
        window.statusBarColor = requireContext().getColorCompat(android.R.color.transparent)
        window.navigationBarColor = requireContext().getColorCompat(R.color.beige)
    }

    /**
     * Настраивает поведение тулбара:
     * установку заголовка и обработку нажатия "назад".
     */
    private fun setupToolbar() {
        binding.toolbar.title.setText(getString(R.string.title_development_voting))
        binding.toolbar.root.setNavigationOnClickListener(::onBackClick)
    }

    // region listeners
    private fun onBackClick(view: View) {
        // The view argument is ignored; the back action is handed to the activity.
        requireActivity().onBackPressed()
    }
    // endregion

    private fun onVoteLeadersGuild(view: View) = onVoteSelected(view as TextView, "vote_leaders_guild")
    private fun onVotePerformanceImprovements(view: View) = onVoteSelected(view as TextView, "vote_performance_improvements")
    private fun onVoteMarketAuctions(view: View) = onVoteSelected(view as TextView, "vote_market_auctions")
    private fun onVoteClanEmails(view: View) = onVoteSelected(view as TextView, "vote_clan_emails")
    private fun onVoteCreationOfEmails(view: View) = onVoteSelected(view as TextView, "vote_creation_of_emails")
    private fun onVoteDuels(view: View) = onVoteSelected(view as TextView, "vote_duels")
    private fun onVoteFastTournaments(view: View) = onVoteSelected(view as TextView, "vote_fast_tournaments")
    private fun onVoteCardTournaments(view: View) = onVoteSelected(view as TextView, "vote_card_tournaments")
    private fun onVoteEndlessScroll(view: View) = onVoteSelected(view as TextView, "vote_endless_scroll")
    private fun onVoteNewsDetails(view: View) = onVoteSelected(view as TextView, "vote_news_details")
    private fun onVoteBattleLogs(view: View) = onVoteSelected(view as TextView, "vote_battle_logs")
    private fun onVoteSmithy(view: View) = onVoteSelected(view as TextView, "vote_smithy")

    /**
     * For example, tapping the duels entry logs "vote_duels" and then shows the voted-for string,
     * a colon and that entry's displayed label.
     */
    private fun onVoteSelected(view: TextView, voteKey: String) {
        //Отправляет, за какое предложение проголосовали
        votingService.logDevVotingEvent(voteKey)
        //Показывает тост с голосанием за
        val votedFor = getString(R.string.text_voted_for)
        val votedForText = view.text
        showToast("$votedFor: $votedForText")
    }
}
