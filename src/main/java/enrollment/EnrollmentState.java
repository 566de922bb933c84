/*
 * Works out the result of a job enrollment from a response message by looking for known phrases in
 * it. The nested parser gets each phrase from LocalizedText and tests the phrases in a fixed
 * order. It returns the state of the first phrase found, or null when none is found.
 */
package enrollment;

import app.parsing.LocalizedText;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public enum EnrollmentState {
    SUCCESS,
    YOU_ARE_ALREADY_EMPLOYED,
    INCORRECT_CODE,
    NO_VACANCIES,
    NOT_ENOUGH_GOLD,
    NOT_ENOUGH_RESOURCES,
    NO_SPACE_FOR_MORE_ARTIFACTS,
    YOU_ARE_IN_DIFFERENT_LOCATION,
    TOO_HIGH_WORKAHOLIC_PENALTY,
    EXTREMELY_HIGH_WORKAHOLIC_PENALTY;

    /**
     * The only parser instance, used as the static entry point for parse.
     */
    public static final EnrollmentStateParser Companion = new EnrollmentStateParser(null);

    public static final class EnrollmentStateParser {
        private EnrollmentStateParser() {
        }

        /**
         * Companion is built through this overload, which just delegates to the private
         * constructor.
         */
        public /* synthetic */ EnrollmentStateParser(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Throws through checkNotNullParameter when str is null. Matching is case-sensitive
         * substring search, so the message may hold other text around the phrase.
         */
        public final EnrollmentState parse(String str) {
            Intrinsics.checkNotNullParameter(str, "string");
            String successText = new LocalizedText(
                    "Вы устроены на работу",
                    "You have successfully enrolled"
            ).getText();
            String alreadyEmployedText = new LocalizedText(
                    "Вы уже устроены",
                    "You are already employed"
            ).getText();
            // Less than an hour since the last enrollment is reported with the same state as
            // already being employed.
            String recentEnrollmentText = new LocalizedText(
                    "Прошло меньше часа с последнего устройства на работу",
                    "Less than one hour passed since last enrollment"
            ).getText();
            String invalidCodeText = new LocalizedText(
                    "Введен неправильный код",
                    "Invalid code"
            ).getText();
            String noVacanciesText = new LocalizedText(
                    "Нет рабочих мест",
                    "No vacancies"
            ).getText();
            String notEnoughGoldText = new LocalizedText(
                    "На объекте недостаточно золота",
                    "Not enough gold in facility"
            ).getText();
            String notEnoughResourcesText = new LocalizedText(
                    "На объекте недостаточно ресурсов для производства",
                    "Not enough resources for production"
            ).getText();
            String noSpaceForArtifactsText = new LocalizedText(
                    "Объект переполнен артефактами",
                    "Object overfulled by artifacts"
            ).getText();
            String differentLocationText = new LocalizedText(
                    "Вы находитесь в другом секторе",
                    "You are in a different location"
            ).getText();
            String highWorkaholicPenaltyText = new LocalizedText(
                    "Слишком высокий штраф трудоголика",
                    "The workaholic penalty is too high"
            ).getText();
            String extremelyHighWorkaholicPenaltyText = new LocalizedText(
                    "Предельно высокий штраф трудоголика",
                    "Extremely high workaholic penalty"
            ).getText();

            // Stays null when no phrase matches, so callers get null for an unknown message.
            EnrollmentState state = null;
            // The first match wins, so order decides ties: a message holding both the invalid-code
            // and the no-vacancies phrase yields INCORRECT_CODE.
            if (StringsKt.contains(str, successText, false)) {
                state = SUCCESS;
            } else if (StringsKt.contains(str, alreadyEmployedText, false) ||
                    StringsKt.contains(str, recentEnrollmentText, false)) {
                // Either of two phrases leads here.
                state = YOU_ARE_ALREADY_EMPLOYED;
            } else if (StringsKt.contains(str, invalidCodeText, false)) {
                state = INCORRECT_CODE;
            } else if (StringsKt.contains(str, noVacanciesText, false)) {
                state = NO_VACANCIES;
            } else if (StringsKt.contains(str, notEnoughGoldText, false)) {
                state = NOT_ENOUGH_GOLD;
            } else if (StringsKt.contains(str, notEnoughResourcesText, false)) {
                state = NOT_ENOUGH_RESOURCES;
            } else if (StringsKt.contains(str, noSpaceForArtifactsText, false)) {
                state = NO_SPACE_FOR_MORE_ARTIFACTS;
            } else if (StringsKt.contains(str, differentLocationText, false)) {
                state = YOU_ARE_IN_DIFFERENT_LOCATION;
            } else if (StringsKt.contains(str, highWorkaholicPenaltyText, false)) {
                state = TOO_HIGH_WORKAHOLIC_PENALTY;
            } else if (StringsKt.contains(str, extremelyHighWorkaholicPenaltyText, false)) {
                state = EXTREMELY_HIGH_WORKAHOLIC_PENALTY;
            }
            // Null means no phrase was recognised.
            return state;
        }
    }
}
