package enrollment;

import app.parsing.LocalizedText;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Outcomes of a job enrollment attempt, matched from page text by EnrollmentStateParser.
 */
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
     * Exposes the parser as a static field, so calls read EnrollmentState.Companion.parse(text).
     */
    public static final EnrollmentStateParser Companion = new EnrollmentStateParser(null);

    public static final class EnrollmentStateParser {
        private EnrollmentStateParser() {
        }

        public /* synthetic */ EnrollmentStateParser(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Each text is built in Russian and English through LocalizedText. The first matching
         * branch wins, so branch order decides the result when str matches more than one text.
         * Returns null when no text matches, and callers must handle that.
         */
        public final EnrollmentState parse(String str) {
            Intrinsics.checkNotNullParameter(str, "string");
            String successText = new LocalizedText(
                    "Вы устроены на работу",
                    "You have successfully enrolled"
            ).get();
            String alreadyEmployedText = new LocalizedText(
                    "Вы уже устроены",
                    "You are already employed"
            ).get();
            // Enrolling again within the hour is reported as YOU_ARE_ALREADY_EMPLOYED, not as a
            // separate state.
            String recentEnrollmentText = new LocalizedText(
                    "Прошло меньше часа с последнего устройства на работу",
                    "Less than one hour passed since last enrollment"
            ).get();
            String invalidCodeText = new LocalizedText(
                    "Введен неправильный код",
                    "Invalid code"
            ).get();
            String noVacanciesText = new LocalizedText(
                    "Нет рабочих мест",
                    "No vacancies"
            ).get();
            String notEnoughGoldText = new LocalizedText(
                    "На объекте недостаточно золота",
                    "Not enough gold in facility"
            ).get();
            String notEnoughResourcesText = new LocalizedText(
                    "На объекте недостаточно ресурсов для производства",
                    "Not enough resources for production"
            ).get();
            String noSpaceForArtifactsText = new LocalizedText(
                    "Объект переполнен артефактами",
                    "Object overfulled by artifacts"
            ).get();
            String differentLocationText = new LocalizedText(
                    "Вы находитесь в другом секторе",
                    "You are in a different location"
            ).get();
            // This is checked before the extremely high penalty text. If both match,
            // TOO_HIGH_WORKAHOLIC_PENALTY is returned.
            String highWorkaholicPenaltyText = new LocalizedText(
                    "Слишком высокий штраф трудоголика",
                    "The workaholic penalty is too high"
            ).get();
            String extremelyHighWorkaholicPenaltyText = new LocalizedText(
                    "Предельно высокий штраф трудоголика",
                    "Extremely high workaholic penalty"
            ).get();

            EnrollmentState state = null;
            if (yf.l_2.H(str, successText, false, 2, null)) {
                state = SUCCESS;
            } else if (yf.l_2.H(str, alreadyEmployedText, false, 2, null) ||
                    yf.l_2.H(str, recentEnrollmentText, false, 2, null)) {
                state = YOU_ARE_ALREADY_EMPLOYED;
            } else if (yf.l_2.H(str, invalidCodeText, false, 2, null)) {
                state = INCORRECT_CODE;
            } else if (yf.l_2.H(str, noVacanciesText, false, 2, null)) {
                state = NO_VACANCIES;
            } else if (yf.l_2.H(str, notEnoughGoldText, false, 2, null)) {
                state = NOT_ENOUGH_GOLD;
            } else if (yf.l_2.H(str, notEnoughResourcesText, false, 2, null)) {
                state = NOT_ENOUGH_RESOURCES;
            } else if (yf.l_2.H(str, noSpaceForArtifactsText, false, 2, null)) {
                state = NO_SPACE_FOR_MORE_ARTIFACTS;
            } else if (yf.l_2.H(str, differentLocationText, false, 2, null)) {
                state = YOU_ARE_IN_DIFFERENT_LOCATION;
            } else if (yf.l_2.H(str, highWorkaholicPenaltyText, false, 2, null)) {
                state = TOO_HIGH_WORKAHOLIC_PENALTY;
            } else if (yf.l_2.H(str, extremelyHighWorkaholicPenaltyText, false, 2, null)) {
                state = EXTREMELY_HIGH_WORKAHOLIC_PENALTY;
            }
            return state;
        }
    }
}
