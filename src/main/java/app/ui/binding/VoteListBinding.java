/*
 * Resolves a vote screen's views by id and keeps them in final fields. bind walks the text views
 * in alphabetical order of their ids and takes the toolbar last. The first absent view stops the
 * walk and its resource name goes into the exception, so one call reports at most one missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

/**
 * Binds twelve vote TextViews and a back-button toolbar, which is included as its own layout and
 * wrapped in a ToolbarTitleBinding.
 */
public final class VoteListBinding implements ViewBinding {
  /**
   * The same view bind received, only cast; it is never searched for by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textVoteBattleLogs;

  @NonNull
  public final TextView textVoteCardTournaments;

  @NonNull
  public final TextView textVoteClanEmails;

  @NonNull
  public final TextView textVoteCreationOfEmails;

  @NonNull
  public final TextView textVoteDuels;

  @NonNull
  public final TextView textVoteEndlessScroll;

  @NonNull
  public final TextView textVoteFastTournaments;

  @NonNull
  public final TextView textVoteLeadersGuild;

  @NonNull
  public final TextView textVoteMarketAuctions;

  @NonNull
  public final TextView textVoteNewsDetails;

  @NonNull
  public final TextView textVotePerformanceImprovements;

  @NonNull
  public final TextView textVoteSmithy;

  /**
   * Holds a nested binding object rather than a view, built from the included toolbar's root.
   */
  @NonNull
  public final ToolbarTitleBinding toolbar;

  /**
   * The parameters follow the same order as the lookups in bind, with the nested toolbar binding
   * last; twelve of them share the type TextView, so swapped arguments would put the wrong view in
   * a field without any compile error.
   */
  private VoteListBinding(@NonNull LinearLayout rootView, @NonNull TextView textVoteBattleLogs,
      @NonNull TextView textVoteCardTournaments, @NonNull TextView textVoteClanEmails,
      @NonNull TextView textVoteCreationOfEmails, @NonNull TextView textVoteDuels,
      @NonNull TextView textVoteEndlessScroll, @NonNull TextView textVoteFastTournaments,
      @NonNull TextView textVoteLeadersGuild, @NonNull TextView textVoteMarketAuctions,
      @NonNull TextView textVoteNewsDetails, @NonNull TextView textVotePerformanceImprovements,
      @NonNull TextView textVoteSmithy, @NonNull ToolbarTitleBinding toolbar) {
    this.rootView = rootView;
    this.textVoteBattleLogs = textVoteBattleLogs;
    this.textVoteCardTournaments = textVoteCardTournaments;
    this.textVoteClanEmails = textVoteClanEmails;
    this.textVoteCreationOfEmails = textVoteCreationOfEmails;
    this.textVoteDuels = textVoteDuels;
    this.textVoteEndlessScroll = textVoteEndlessScroll;
    this.textVoteFastTournaments = textVoteFastTournaments;
    this.textVoteLeadersGuild = textVoteLeadersGuild;
    this.textVoteMarketAuctions = textVoteMarketAuctions;
    this.textVoteNewsDetails = textVoteNewsDetails;
    this.textVotePerformanceImprovements = textVotePerformanceImprovements;
    this.textVoteSmithy = textVoteSmithy;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteListBinding bind(@NonNull View rootView) {
    // Declared outside the block so the throw after it can read whichever id was assigned last
    // before a break.
    int id;
    missingId: {
      // For example, if text_vote_duels is absent, the four earlier lookups succeed, id is then
      // R.id.text_vote_duels, the break jumps past the return and the message names
      // text_vote_duels.
      id = R.id.text_vote_battle_logs;
      TextView textVoteBattleLogs = ViewBindings.findChildViewById(rootView, id);
      if (textVoteBattleLogs == null) {
        break missingId;
      }

      // The order of these checks only decides which id is named when several are missing; when
      // every view is present it changes nothing.
      id = R.id.text_vote_card_tournaments;
      TextView textVoteCardTournaments = ViewBindings.findChildViewById(rootView, id);
      if (textVoteCardTournaments == null) {
        break missingId;
      }

      id = R.id.text_vote_clan_emails;
      TextView textVoteClanEmails = ViewBindings.findChildViewById(rootView, id);
      if (textVoteClanEmails == null) {
        break missingId;
      }

      id = R.id.text_vote_creation_of_emails;
      TextView textVoteCreationOfEmails = ViewBindings.findChildViewById(rootView, id);
      if (textVoteCreationOfEmails == null) {
        break missingId;
      }

      id = R.id.text_vote_duels;
      TextView textVoteDuels = ViewBindings.findChildViewById(rootView, id);
      if (textVoteDuels == null) {
        break missingId;
      }

      id = R.id.text_vote_endless_scroll;
      TextView textVoteEndlessScroll = ViewBindings.findChildViewById(rootView, id);
      if (textVoteEndlessScroll == null) {
        break missingId;
      }

      id = R.id.text_vote_fast_tournaments;
      TextView textVoteFastTournaments = ViewBindings.findChildViewById(rootView, id);
      if (textVoteFastTournaments == null) {
        break missingId;
      }

      id = R.id.text_vote_leaders_guild;
      TextView textVoteLeadersGuild = ViewBindings.findChildViewById(rootView, id);
      if (textVoteLeadersGuild == null) {
        break missingId;
      }

      id = R.id.text_vote_market_auctions;
      TextView textVoteMarketAuctions = ViewBindings.findChildViewById(rootView, id);
      if (textVoteMarketAuctions == null) {
        break missingId;
      }

      id = R.id.text_vote_news_details;
      TextView textVoteNewsDetails = ViewBindings.findChildViewById(rootView, id);
      if (textVoteNewsDetails == null) {
        break missingId;
      }

      id = R.id.text_vote_performance_improvements;
      TextView textVotePerformanceImprovements = ViewBindings.findChildViewById(rootView, id);
      if (textVotePerformanceImprovements == null) {
        break missingId;
      }

      id = R.id.text_vote_smithy;
      TextView textVoteSmithy = ViewBindings.findChildViewById(rootView, id);
      if (textVoteSmithy == null) {
        break missingId;
      }

      // The included toolbar is found as a plain View and only then bound.
      // ToolbarTitleBinding.bind throws on its own if the toolbar's inner views are absent,
      // so that error comes before this block can finish.
      id = R.id.toolbar_custom_back;
      View toolbarCustomBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomBack == null) {
        break missingId;
      }
      ToolbarTitleBinding binding_toolbarCustomBack = ToolbarTitleBinding.bind(toolbarCustomBack);

      // The root is cast only here, after all thirteen lookups and the nested bind, so a root of
      // another type with every view present throws ClassCastException rather than the
      // missing-view message.
      return new VoteListBinding((LinearLayout) rootView, textVoteBattleLogs, textVoteCardTournaments,
          textVoteClanEmails, textVoteCreationOfEmails, textVoteDuels, textVoteEndlessScroll,
          textVoteFastTournaments, textVoteLeadersGuild, textVoteMarketAuctions, textVoteNewsDetails,
          textVotePerformanceImprovements, textVoteSmithy, binding_toolbarCustomBack);
    }
    // getResourceName expands the numeric id into its full resource name, and it runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
