package app.battle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemListener;
import app.dialogs.ImageViewExtensionsKt;
import app.invite.JoinLink;
import app.invite.PlayerRef;
import app.model.BattleItem;
import app.model.GroupJoinLink;
import app.model.ItemHuntBattle;
import app.model.ItemPlayerBattle;
import app.ui.TimeFormatter;
import app.ui.ThrottledListenersKt;
import app.ui.binding.BattleDetailsBinding;
import app.ui.binding.BattleTeamItemBinding;
import app.ui.binding.HuntBattleItemBinding;
import app.ui.binding.JoinItemBinding;
import app.ui.binding.PlayerBattleItemBinding;
import app.ui.extensions.ContextExtensionsKt;
import app.ui.extensions.DpConverter;
import app.ui.extensions.ViewUtils;

import com.nordenor.as.heroeswm.R;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Binds one battle's details into a recycled item view: time, team composition, description, and
 * one view per team with one child per member.
 */
public final class BattleViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final Lazy<Integer> whiteColor;
    private final Lazy<Integer> grayColor;
    private final Lazy<Integer> brownColor;

    /**
     * Initializes a new instance of the BattleViewHolder class.
     *
     * @param view The item view to bind.
     */
    public BattleViewHolder(View view) {
        super(view);
        this.binding = BattleDetailsBinding.bind(view);
        this.context = view.getContext();

        // The colors are resolved on first getValue, not here. By then binding, which the
        // producers read, has been assigned. Each holder resolves each color at most once.
        this.whiteColor = LazyKt.lazy(new WhiteColorProducer());
        this.grayColor = LazyKt.lazy(new GrayColorProducer());
        this.brownColor = LazyKt.lazy(new BrownColorProducer());
    }

    private final BattleDetailsBinding binding;



    /**
     * Binds a WarEntry item to the UI. This includes setting text for labels and text fields, and adding views for teams and members based on the provided item's data.
     *
     *
     * @param item The WarEntry item containing the battle's information.
     * @param listener The ItemListener for handling item clicks.
     */
    public final void bind(WarEntry item, ItemListener listener) {
        // The joined-battle marker shows only when isJoinedBattle is true.
        ViewUtils.setVisible(this.binding.viewJoinedBattle, item.isJoined());

        LinearLayout layout = this.binding.layoutTime;

        // Each explanation handler shows a toast with a fixed string and ignores the clicked view.
        final class TimeExplanationClick extends Lambda<Unit> implements Function1<View, Unit>
        {
            public TimeExplanationClick()
            {
                super(1);
            }

            /**
             * Shows a toast explaining the battle time.
             *
             * @param it The view that was clicked.
             */
            public final void onClick(View it){
                Context context = BattleViewHolder.this.context;
                ContextExtensionsKt.showToast(context, R.string.text_explanation_battle_time, 0);
            }

            @Override
            public Unit invoke(View p1) {
                onClick(p1);
                return Unit.INSTANCE;
            }
        }
        ThrottledListenersKt.setThrottledClickListener(layout, new TimeExplanationClick());
        // The start time is shown as the formatted minutes, a space and the minutes label.
        String beginsIn = (new TimeFormatter(item.getTimeMillis())).formatMinutes() + " " + this.context.getString(R.string.text_min);
        this.binding.beginsInText.setText(beginsIn);
        // a numeric timer value gets the seconds suffix, any other text is shown as is
        String timer = StringsKt.toIntOrNull(item.getTimerText()) != null ?  (item.getTimerText() + " " + this.context.getString(R.string.text_sec)) : item.getTimerText();
        // For example "45" gets a space and the seconds label appended, while an empty or
        // non-numeric text such as "-" stays unchanged.
        this.binding.battleTimerText.setText(timer);
        layout = this.binding.layoutTeamComposition;

        final class TeamCompositionExplanationClick extends Lambda<Unit> implements Function1<View, Unit>
        {
            public TeamCompositionExplanationClick()
            {
                super(1);
            }

            /**
             * Shows a toast explaining the team composition.
             *
             * @param it The view that was clicked.
             */
            public final void onClick(View it){
                Context context = BattleViewHolder.this.context;
                ContextExtensionsKt.showToast(context, R.string.text_explanation_battle_team_composition, 0);
            }

            @Override
            public Unit invoke(View p1) {
                onClick(p1);
                return Unit.INSTANCE;
            }
        }
        ThrottledListenersKt.setThrottledClickListener(layout, new TeamCompositionExplanationClick());
        this.binding.teamsCompositionText.setText(item.getTeamComposition());
        this.binding.levelsText.setText(item.getLevels());
        layout = this.binding.layoutDescription;

        final class DescriptionExplanationClick extends Lambda<Unit> implements Function1<View, Unit>
        {
            public DescriptionExplanationClick()
            {
                super(1);
            }

            /**
             * Shows a toast explaining the battle description.
             *
             * @param it The view that was clicked.
             */
            public final void onClick(View it){
                Context context = BattleViewHolder.this.context;
                ContextExtensionsKt.showToast(context, R.string.text_explanation_battle_description, 0);
            }

            @Override
            public Unit invoke(View p1) {
                onClick(p1);
                return Unit.INSTANCE;
            }
        }
        ThrottledListenersKt.setThrottledClickListener(layout, new DescriptionExplanationClick());
        this.binding.typeText.setText(item.getType());
        this.binding.descriptionText.setText(item.getDescription());
        layout = this.binding.teamsLayout;
        // The holder is reused for other battles, so team views from the previous bind are removed
        // first; otherwise teams would pile up.
        layout.removeAllViews();
        int index = 0;

        Iterator<Team> iterator = item.getTeams().iterator();
        while(iterator.hasNext()) {
            Object next = iterator.next();
            // teamNumber is the zero-based position. The index only goes negative by wrapping past
            // the largest int, and then throwIndexOverflow stops the loop instead of yielding a
            // bogus team number.
            int teamNumber = index;
            ++index;

            if (teamNumber < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            Team team = (Team)next;
            // Only a battle with two or more teams gets team titles; a single team is shown
            // untitled. The size is read again for each team but does not change within the loop.
            boolean includeTitle =  1 < item.getTeams().size();
            this.addTeamView(team, teamNumber, includeTitle, listener);
        }
    }



    /**
     * Adds a view for a team to the binding. The view contains the team's members, and is added to a LinearLayout.
     * The team view gets a top margin, and shows a numbered title only when the battle has more than one team.
     *
     * @param team The team to create a view for.
     * @param teamNumber The zero-based index of the team in the battle.
     * @param includeTitle Whether to show the team title.
     * @param listener The item listener for clicks on team members.
     */
    private final void addTeamView(Team team, int teamNumber, boolean includeTitle, ItemListener listener) {
        // Inflated without a parent, so layout params are set by hand: match_parent width (-1),
        // wrap_content height (-2) and a 16 dp top margin.
        BattleTeamItemBinding binding = BattleTeamItemBinding.inflate(LayoutInflater.from(this.context));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.setMargins(0, DpConverter.dpToPx(16), 0, 0);
        binding.getRoot().setLayoutParams(lp);
        if (includeTitle) {
            // The title is one-based: teamNumber 0 gives the team label followed by " 1".
            String title = this.context.getString(R.string.text_team) + " " + (teamNumber + 1);
            binding.textTeamTitle.setText(title);
            ViewUtils.setVisible(binding.textTeamTitle,  true);
        } else {
            ViewUtils.setVisible(binding.textTeamTitle, false);
        }

        Iterator<BattleItem> members = team.getMembers().iterator();


        while(members.hasNext()) {
            BattleItem member = members.next();
            binding.flexboxTeam.addView(this.createMemberView(member, listener));


        }

        // The local binding shadows the field, so the team view goes into the holder's
        // teamsLayout, the one cleared in bind.
        this.binding.teamsLayout.addView(binding.getRoot());
    }

    /**
     * Creates a text view for a hunt battle item.
     * This method inflates a layout and sets its text to the item's name and amount.
     *
     * @param item The ItemHuntBattle to create a view for.
     *
     * @return A view that represents the hunting item, formatted as a text row.
     */
    private final View createTextRow(ItemHuntBattle item) {
        HuntBattleItemBinding binding = HuntBattleItemBinding.inflate(LayoutInflater.from(this.context));
        // For example a name "Wolf" with amount 3 gives "Wolf (3)".
        String text = item.getName() + " (" + item.getAmount() + ")";
        binding.getRoot().setText(text);
        return binding.getRoot();

    }

    /**
     * Returns the lazily resolved gray color.
     *
     * @return The gray color value.
     */
    private final int getGrayColor() {
        return ((Number)this.grayColor.getValue()).intValue();
    }

    /**
     * Creates the view for a join link.
     * A click on the view passes a JoinLink with the link's URL to the listener.
     *
     * @param joinLink The join link the view belongs to.
     * @param listener The listener for clicks on the view.
     *
     * @return The created view.
     */
    private final View createButtonRow(GroupJoinLink joinLink, ItemListener listener) {
        JoinItemBinding binding = JoinItemBinding.inflate(LayoutInflater.from(this.context));
        TextView root = binding.getRoot();
        ThrottledListenersKt.setThrottledClickListener(root, new ButtonClickListener(listener, joinLink));
        return binding.getRoot();
    }

    /**
     * Creates a View for a team member, depending on its type.
     * Players get a player view, hunt items a text row and join links a button row.
     * Any other type throws an IllegalArgumentException.
     *
     * @param item The BattleItem to create a view for.
     * @param listener The ItemListener for clicks on the view.
     *
     * @return A View representing the item.
     */
    private final View createMemberView(BattleItem item, ItemListener listener) {
        // Every BattleItem must be one of the three handled types. Any other subtype makes bind
        // fail with IllegalArgumentException, so a new type needs a branch here.
        View view;
        if (item instanceof ItemPlayerBattle) {
            view = this.createPlayerView((ItemPlayerBattle)item, listener);
        } else if (item instanceof ItemHuntBattle) {
            view = this.createTextRow((ItemHuntBattle)item);
        } else {
            if (!(item instanceof GroupJoinLink)) {
                throw new IllegalArgumentException();
            }

            view = this.createButtonRow((GroupJoinLink)item, listener);
        }

        return view;
    }

    /**
     * Returns a View representing a player in a battle.
     * If the player is the user, the view gets a highlighted background and white text for name and level.
     * Otherwise the name and level are gray when the level is unknown and brown when it is known.
     * The method also sets the player's name and level, as well as the clan and faction icons, if they are present.
     * A click on the view passes a PlayerRef with the player's id to the listener.
     *
     * @param player The player to create a view for.
     * @param listener The ItemListener for clicks on the view.
     *
     * @return A View representing the player.
     */
    private final View createPlayerView(ItemPlayerBattle player, ItemListener listener) {
        PlayerBattleItemBinding binding = PlayerBattleItemBinding.inflate(LayoutInflater.from(this.context));
        TextView levelText;
        int levelColor;
        // The user's own entry gets its own background and white name and level, whether or not a
        // level is known.
        if (player.isTheUser()) {
            binding.getRoot().setBackgroundResource(R.drawable.background_circled_primary_dark_ripple);
            binding.nameText.setTextColor(this.getWhiteColor());
            levelText = binding.textLevel;
            levelColor = this.getWhiteColor();
        } else {
            binding.getRoot().setBackgroundResource(R.drawable.background_circled_cream_ripple);
            if (player.getLevel() == null) {
                binding.nameText.setTextColor(this.getGrayColor());
                levelText = binding.textLevel;
                levelColor = this.getGrayColor();
            } else {
                binding.nameText.setTextColor(this.getBrownColor());
                levelText = binding.textLevel;
                levelColor = this.getBrownColor();
            }
        }

        // Each branch only picks the color; it is applied to the level text once here.
        levelText.setTextColor(levelColor);
        LinearLayout root = binding.getRoot();
        ThrottledListenersKt.setThrottledClickListener(root, new PlayerClickListener(listener, player));
        ImageView image;
        // Clan and faction icons are shown when their URL is non-null and hidden otherwise.
        if (player.getClanIconUrl() != null) {
            image = binding.imageClan;
            ViewUtils.setVisible(image,  true);
            image = binding.imageClan;
            ImageViewExtensionsKt.loadImage(image, player.getClanIconUrl());
        } else {
            image = binding.imageClan;
            ViewUtils.setVisible(image, false);
        }

        binding.nameText.setText(player.getName());
        if (player.getLevel() != null) {
            // The level is wrapped in brackets, so level 12 shows as "[12]"; with no level the
            // text view is hidden.
            String level = "[" + player.getLevel() + "]";
            binding.textLevel.setText(level);
            ViewUtils.setVisible(binding.textLevel, true);
        } else {
            ViewUtils.setVisible(binding.textLevel,  false);
        }

        if (player.getFactionIconUrl() != null) {
            image = binding.imageFaction;
            // The faction icon loads with a placeholder, unlike the clan icon above.
            ImageViewExtensionsKt.loadImageWithPlaceholder(image, player.getFactionIconUrl());
            image = binding.imageFaction;
            ViewUtils.setVisible(image,  true);
        } else {
            image = binding.imageFaction;
            ViewUtils.setVisible(image,  false);
        }

        return binding.getRoot();
    }

    /**
     * Returns the lazily resolved white color.
     *
     * @return The white color value.
     */
    private final int getWhiteColor() {
        return ((Number)this.whiteColor.getValue()).intValue();
    }

    /**
     * Returns the lazily resolved dark brown color.
     *
     * @return The dark brown color value.
     */
    private final int getBrownColor() {
        return ((Number)this.brownColor.getValue()).intValue();
    }

    /**
     * Click handler for a player view.
     */
    static final class PlayerClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        PlayerClickListener(final ItemListener listener, final ItemPlayerBattle item){
            super(1);
            this.listener = listener;
            this.item = item;
        }

        /**
         * Passes a PlayerRef with the player's id to the ItemListener.
         *
         * @param it The view that was clicked.
         */
        public final void onClick(View it){
            // The listener gets a new PlayerRef built from the player id at click time; the
            // clicked view is not passed on.
            this.listener.onItemClick(new PlayerRef(this.item.getPlayerId()));
        }

        @Override
        public Unit invoke(View p1) {
            onClick(p1);
            return Unit.INSTANCE;
        }

        final ItemListener listener;
        final ItemPlayerBattle item;
    }

    /**
     * Click handler for a join link view.
     */
    static final class ButtonClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        ButtonClickListener(final ItemListener listener, final GroupJoinLink item){
            super(1);
            this.listener = listener;
            this.item = item;
        }

        /**
         * Passes a {@link JoinLink} with the link's URL to the {@link ItemListener}.
         *
         * @param it The {@link View} that was clicked.
         */
        public final void onClick(View it){
            // The listener gets a new JoinLink built from the link's URL at click time; the
            // clicked view is not passed on.
            this.listener.onItemClick(new JoinLink(this.item.getJoinUrl()));
        }

        @Override
        public Unit invoke(View p1) {
            onClick(p1);
            return Unit.INSTANCE;
        }

        final ItemListener listener;
        final GroupJoinLink item;
    }


    /**
     * Resolves the white color from the binding's context.
     */
    final class WhiteColorProducer extends Lambda<Integer> implements Function0<Integer> {
        WhiteColorProducer(){
            super(0);
        }

        @Override
        public final Integer invoke(){
            // Colors come from the root view's context, the view this holder was created with.
            Context context = BattleViewHolder.this.binding.getRoot().getContext();
            return ContextExtensionsKt.getColor(context, R.color.white);
        }
    }

    /**
     * Resolves the gray color from the binding's context.
     */
    final class GrayColorProducer extends Lambda<Integer> implements Function0<Integer> {
        GrayColorProducer(){
            super(0);
        }

        @Override
        public final Integer invoke(){
            Context context = BattleViewHolder.this.binding.getRoot().getContext();
            return ContextExtensionsKt.getColor(context, R.color.gray);
        }
    }

    /**
     * Resolves the dark brown color from the binding's context.
     */
    final class BrownColorProducer extends Lambda<Integer> implements Function0<Integer> {
        BrownColorProducer(){
            super(0);
        }

        @Override
        public final Integer invoke(){
            Context context = BattleViewHolder.this.binding.getRoot().getContext();
            return ContextExtensionsKt.getColor(context, R.color.brown_dark);
        }
    }

}
