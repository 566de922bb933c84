package app.character2

import app.ui.extensions.StringUtils
import mastery.MasteryLevelItem
import org.jsoup.nodes.Element

/**
 * @param iconUrl The url of the icon.
 * @param name The name of the mastery.
 * @param level The level of the mastery.
 * @param currentLevelBarProgress The progress bar value describing the current progress towards next level.
 * @param pointsTillNextLevel The number of points until next level.
 * @param pointsTotal The total number of points.
 */
data class CombatMasteryLevel(
    override val id: String = "combat_mastery_level",
    val iconUrl: String?,
    val name: String,
    val levelText: String,
    val currentLevelBarProgress: Int?,
    val pointsTillNextLevel: String,
    val pointsTotal: String,
) : MasteryLevelItem() {
    override fun getLevel() = currentLevelBarProgress
    override fun getCaption() = iconUrl
    override fun getSubtitle() = name
    override fun getBarText() = levelText
    override fun getDetails() = pointsTillNextLevel
    override fun getTitle() = pointsTotal

    companion object PARSER {

        /**
         * Parser fields map across names: caption gives iconUrl, bar text gives level, details
         * give pointsTillNextLevel, title gives pointsTotal.
         */
        fun parse(element: Element): CombatMasteryLevel =
            CombatMasteryLevel(
                iconUrl = MasteryLevelItem.PARSER.parseCaption(element),
                name = MasteryLevelItem.PARSER.parseSubtitle(element),
                levelText = MasteryLevelItem.PARSER.parseBarText(element),
                currentLevelBarProgress = MasteryLevelItem.PARSER.parseProgress(element),
                pointsTillNextLevel = MasteryLevelItem.PARSER.parseDetails(element),
                pointsTotal = MasteryLevelItem.PARSER.parseTitle(element),
            )

        fun parseFromText(element: Element): CombatMasteryLevel {
            // requireNotNull makes parsing fail with IllegalArgumentException when a marker is not
            // found.
            val name = requireNotNull(StringUtils.substringBetween(element.text(), "»", ":")).trim()
            val text = requireNotNull(StringUtils.substringBetween(element.text(), ":", "»")).trim()

            // For text "5 (1200) 300", level is "5" and pointsTillNextLevel is "300". If a
            // parenthesis is missing, the whole text is used.
            val level = text.substringBefore("(").trim()
            val pointsTillNextLevel = text.substringAfter(")").trim()

            // Unlike the other parts, this value is not trimmed.
            val pointsTotal = requireNotNull(StringUtils.substringBetween(text, "(", ")"))

            // The text form has no progress bar, so progress stays null.
            return CombatMasteryLevel(
                iconUrl = "https://dcdn.heroeswm.ru/i/pl_info/icons/xp.png",
                name = name,
                levelText = level,
                currentLevelBarProgress = null,
                pointsTillNextLevel = pointsTillNextLevel,
                pointsTotal = pointsTotal,
            )
        }
    }
}
