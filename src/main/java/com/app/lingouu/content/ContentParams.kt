/*
 * Fixed string values passed as the type extra so the receiving screen can branch on them; each
 * value is distinct, so a screen can match them in one when or switch.
 */
package com.app.lingouu.content

/**
 * Values of the "type" extras of SearchActivity and NormalWebViewActivity.
 */
object ContentParams {
    const val SEARCH_TYPE_HISTORY = "search_history"
    const val SEARCH_TYPE_VIDEO = "search_video"
    const val SEARCH_TYPE_VIDEO_COURSE = "search_video_course"
    const val SEARCH_TYPE_DRUGS = "search_drugs"

    const val SEARCH_INFORMATION = "search_information"
    const val MEDICAL_COMPUTING = "medical_computing"
    const val CREDIT_INQUIRY = "credit_inquiry"
    const val CERTIFICATE_INFORMATION = "certificate_information"
    const val MORE = "more"
    const val ACSM = "acsm"
    const val ISPN = "ispn"
    const val IBCLC = "ibclc"
    const val NURSE_ENG = "nurse_eng"
    const val contactus = "contactus"
    /**
     * Address paired with the contactus key rather than a type value itself.
     */
    const val contactus_URL = "https://api.app-backend.example/contactus/index.html"
}
