/*
 * Wraps one ID-card recognition call: recIDCard sends the picture file and the chosen card side to
 * the OCR SDK and forwards its answer to the caller's ServiceListener1.
 */
package com.app.lingouu.function.main.mine.mine_activity.verify

import android.content.Context
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import java.io.File

/**
 * ID-card recognition through the Baidu OCR SDK (the token is fetched by VerifyDetailActivity).
 */
object RecognizeService {
    interface ServiceListener1 {
        fun onResult(result: IDCardResult?)
        fun onError(error: String?)
    }

    fun recIDCard(context: Context, filePath: String, isFront: Boolean, listener: ServiceListener1) {
        val params = IDCardParams()
        params.setImageFile(File(filePath))
        // true asks for the front side, false for the back.
        params.setIdCardSide(if (isFront) IDCardParams.ID_CARD_SIDE_FRONT else IDCardParams.ID_CARD_SIDE_BACK)
        OCR.getInstance(context).recognizeIDCard(params, object : OnResultListener<IDCardResult> {
            override fun onResult(result: IDCardResult?) {
                listener.onResult(result)
            }

            // Passes on only the error's message, which the listener may receive as null.
            override fun onError(error: OCRError) {
                listener.onError(error.message)
            }
        })
    }
}
