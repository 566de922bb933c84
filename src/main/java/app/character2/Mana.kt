/*
 * Builds a Mana value either from the shared mastery bar markup or from the element's plain text,
 * using localized labels to slice out the amount; neither path sets a bar progress.
 */
package app.character2

import app.parsing.LocalizedText
import mastery.MasteryLevelItem
import org.jsoup.nodes.Element

data class Mana(
    val iconUrl: String?,
    val name: String,
    val amount: String,
    val currentLevelBarProgress: Int?,
) {
    companion object PARSER {
        fun parse(element: Element): Mana =
            Mana(
                iconUrl = MasteryLevelItem.PARSER.parseCaption(element),
                name = MasteryLevelItem.PARSER.parseSubtitle(element),
                amount = element.getElementsByClass("home_bar_text_to_right").text(),
                currentLevelBarProgress = null,
            )

        // The amount is the text between the mana label and the "today" label
        fun parseFromText(element: Element): Mana {
            // The trailing colon is kept so substringAfter matches the whole label, then dropped
            // for the displayed name.
            val name = LocalizedText("Мана:", "Mana:").text

            // If the today label is absent, substringBefore keeps all text after the mana label.
            val amount = LocalizedText(" Сегодня", " Today").text
                .let { todayText -> element.text().substringAfter(name).trim().substringBefore(todayText) }

            return Mana(
                iconUrl = "https://dcdn.heroeswm.ru/i/pl_info/attr_mana.png",
                name = name.dropLast(1),
                amount = amount,
                currentLevelBarProgress = null,
            )
        }
    }
}
