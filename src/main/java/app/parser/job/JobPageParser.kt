package app.parser.job

import adapter.ListItem
import app.facility.FacilityInfo
import app.facility2.BuyingInfo
import app.facility2.FacilityProduced
import captcha.CaptchaFormInfo
import captcha.CommonCaptcha
import enrollment.EnrollmentState
import enrollment.NoCaptcha
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import utils.ParseException

/**
 * A facility's page (object-info.php): its info block (#object_info), the enrollment part
 * (#object_job) and the produce on sale (#object_produce); and the site's answer to an enrollment.
 * A missing required part is a ParseException.
 */
class JobPageParser(private val document: Document) {

    /** A wage multiplier marked "workaholic" carries the penalty in parentheses. */
    fun parseWorkPage(): FacilityInfo {
        val multiplier = byId("object_wage_multiplier")
        return FacilityInfo(
            byId("object_image").attr("src"), byId("object_name").text(), byId("object_location").text(),
            byId("object_owner").text(), byId("object_balance").text(), byId("object_wage").text(),
            multiplier.text(), multiplier.hasClass("workaholic"),
        )
    }

    /** The captcha form; a form with the site's own check; or the page's reason why no one can enroll. */
    fun parseJobPage(): ListItem {
        val job = byId("object_job")
        val form = job.selectFirst("form")
        return when {
            job.selectFirst(".g-recaptcha") != null -> CaptchaFormInfo()
            form != null -> CommonCaptcha(
                form.selectFirst("img[src]")?.attr("src") ?: throw ParseException,
                field(form, "id"), field(form, "id2"), field(form, "idr"), field(form, "id3"), field(form, "num"),
            )
            else -> NoCaptcha(null, EnrollmentState.Companion.parse(job.text()) ?: throw ParseException, 1, null)
        }
    }

    /** Null when the facility sells nothing; without the buy form the produce shows but can't be bought. */
    fun parseBuyPage(): FacilityProduced? {
        val produce = document.getElementById("object_produce") ?: return null
        val form = produce.selectFirst("form")
        return FacilityProduced(
            produce.selectFirst("img[src]")?.attr("src"),
            text(produce, "produce_name"), text(produce, "produce_output"), text(produce, "produce_stock"),
            text(produce, "produce_price"), produce.selectFirst(".produce_available")?.text(),
            form != null, form?.selectFirst("input[name=count]") != null,
            form?.let { BuyingInfo(field(it, "sign"), field(it, "id"), field(it, "price"), field(it, "idr"), field(it, "num")) },
        )
    }

    /** The answer's message is the page's centred text. */
    fun parseCenterInfo(): EnrollmentState {
        val center = document.selectFirst("center") ?: throw ParseException
        return EnrollmentState.Companion.parse(center.text()) ?: throw ParseException
    }

    private fun byId(id: String): Element = document.getElementById(id) ?: throw ParseException

    private fun text(block: Element, cls: String): String = block.selectFirst(".$cls")?.text() ?: throw ParseException

    private fun field(form: Element, name: String): String =
        form.selectFirst("input[name=$name]")?.attr("value") ?: throw ParseException
}
