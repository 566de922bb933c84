package app.parser.job

import captcha.CaptchaAnswer

/** The enrollment form: the captcha's hidden fields as the page gave them, and the typed code. */
class WorkCodeParamsBuilder(private val answer: CaptchaAnswer) {
    fun buildParams(): Map<String, String> = with(answer.commonCaptcha) {
        mapOf("id" to paramId, "id2" to paramId2, "idr" to paramIdr, "id3" to paramId3, "num" to paramNum, "code" to answer.code)
    }
}
