package captcha

import adapter.ListItem

/** An enrollment form that asks for the site's own (reCAPTCHA) check, which the app can't show: the row says so. */
class CaptchaFormInfo : ListItem {
    override val id: String get() = "id_captcha_form_info"

    override fun equals(other: Any?) = other is CaptchaFormInfo

    override fun hashCode() = id.hashCode()
}
