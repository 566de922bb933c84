/*
 * One hunt row: an index, info text, a Squad, a difficulty image and hint, an optional attack
 * link, help request, skip link and enemy-on-the-run data, and the id exposed through ListItem. It
 * is immutable. equals, hashCode and toString cover all ten fields, so a change in any one of them
 * makes the row unequal to the old one. The synthetic constructor derives the id from the index
 * when the caller omits it, so default ids are unique only while indexes are.
 */
package hunt.item;

import army.Squad;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import adapter.ListItem;

public final class HuntItem implements ListItem {
  /**
   * Feeds the default id. Nothing checks its range, so negative or repeated indexes pass through
   * unchanged.
   */
  private final int index;
  private final String info;
  private final Squad squad;
  private final String difficultyImageUrl;
  private final String difficultyHint;
  /**
   * attackUrl, askForHelp, skipUrl and enemyOnTheRun are the only nullable references; the
   * constructor rejects null for every other reference parameter.
   */
  private final String attackUrl;
  private final HuntAskForHelp askForHelp;
  private final String skipUrl;
  private final EnemyOnTheRun enemyOnTheRun;
  private final String id;

  /**
   * The null checks run before any field is assigned, so a null info, squad, image URL, hint or id
   * fails before an instance is built.
   */
  public HuntItem(int index, String info, Squad squad, String difficultyImageUrl, String difficultyHint, String attackUrl, HuntAskForHelp huntAskForHelp, String skipUrl, EnemyOnTheRun enemyOnTheRun, String id) {
    Intrinsics.checkNotNullParameter(info, "info");
    Intrinsics.checkNotNullParameter(squad, "squad");
    Intrinsics.checkNotNullParameter(difficultyImageUrl, "difficultyImageUrl");
    Intrinsics.checkNotNullParameter(difficultyHint, "difficultyHint");
    Intrinsics.checkNotNullParameter(id, "id");
    this.index = index;
    this.info = info;
    this.squad = squad;
    this.difficultyImageUrl = difficultyImageUrl;
    this.difficultyHint = difficultyHint;
    this.attackUrl = attackUrl;
    this.askForHelp = huntAskForHelp;
    this.skipUrl = skipUrl;
    this.enemyOnTheRun = enemyOnTheRun;
    this.id = id;
  }

  @Override
  public final String getId() {
    return this.id;
  }

  public final String getInfo() {
    return this.info;
  }

  public final Squad getSquad() {
    return this.squad;
  }

  public final String getDifficultyImageUrl() {
    return this.difficultyImageUrl;
  }

  public final String getDifficultyHint() {
    return this.difficultyHint;
  }

  public final String getAttackUrl() {
    return this.attackUrl;
  }

  public final HuntAskForHelp getAskForHelp() {
    return this.askForHelp;
  }

  public final String getSkipUrl() {
    return this.skipUrl;
  }

  public final EnemyOnTheRun getEnemyOnTheRun() {
    return this.enemyOnTheRun;
  }

  /**
   * Mask bit 512 marks the tenth parameter, id, as omitted. It is then built as "id_hunt_item_"
   * plus the index; e.g. index 3 gives id_hunt_item_3, so two items with the same index get the
   * same default id.
   */
  public /* synthetic */ HuntItem(int index, String info, Squad squad, String difficultyImageUrl, String difficultyHint, String attackUrl, HuntAskForHelp huntAskForHelp, String skipUrl, EnemyOnTheRun enemyOnTheRun, String id, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    this(index, info, squad, difficultyImageUrl, difficultyHint, attackUrl, huntAskForHelp, skipUrl, enemyOnTheRun, (mask & 512) != 0 ? Intrinsics.stringPlus("id_hunt_item_", Integer.valueOf(index)) : id);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof HuntItem)) {
      return false;
    }
    HuntItem huntItem = (HuntItem) other;
    // The primitive index is compared first, before the string and object fields.
    if (this.index != huntItem.index) {
      return false;
    }
    if (!Intrinsics.areEqual(this.info, huntItem.info)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.squad, huntItem.squad)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.difficultyImageUrl, huntItem.difficultyImageUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.difficultyHint, huntItem.difficultyHint)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.attackUrl, huntItem.attackUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.askForHelp, huntItem.askForHelp)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.skipUrl, huntItem.skipUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.enemyOnTheRun, huntItem.enemyOnTheRun)) {
      return false;
    }
    return Intrinsics.areEqual(getId(), huntItem.getId());
  }

  public int hashCode() {
    // Folds the index and the five non-null fields with the 31 multiplier; the nullable fields
    // below add 0 when absent, which keeps hashCode consistent with equals treating two nulls as
    // equal.
    int hashCode = ((((((((Integer.hashCode(this.index) * 31) + this.info.hashCode()) * 31) + this.squad.hashCode()) * 31) + this.difficultyImageUrl.hashCode()) * 31) + this.difficultyHint.hashCode()) * 31;
    String attackUrl = this.attackUrl;
    int hashCode2 = (hashCode + (attackUrl == null ? 0 : attackUrl.hashCode())) * 31;
    HuntAskForHelp huntAskForHelp = this.askForHelp;
    int hashCode3 = (hashCode2 + (huntAskForHelp == null ? 0 : huntAskForHelp.hashCode())) * 31;
    String skipUrl = this.skipUrl;
    int hashCode4 = (hashCode3 + (skipUrl == null ? 0 : skipUrl.hashCode())) * 31;
    EnemyOnTheRun enemyOnTheRun = this.enemyOnTheRun;
    // The id is folded in last, the same position it has in equals.
    return ((hashCode4 + (enemyOnTheRun != null ? enemyOnTheRun.hashCode() : 0)) * 31) + getId().hashCode();
  }

  public String toString() {
    return "HuntItem(index=" + this.index + ", info=" + this.info + ", squad=" + this.squad + ", difficultyImageUrl=" + this.difficultyImageUrl + ", difficultyHint=" + this.difficultyHint + ", attackUrl=" + this.attackUrl + ", askForHelp=" + this.askForHelp + ", skipUrl=" + this.skipUrl + ", enemyOnTheRun=" + this.enemyOnTheRun + ", id=" + getId() + ')';
  }
}
