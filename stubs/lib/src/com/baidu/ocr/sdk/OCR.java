// Stand-in for the Baidu OCR SDK's OCR: no Baidu cloud here, so it hands out an empty token and answers like a service that read
// no words (a result with no name); it recognises nothing.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static final OCR INSTANCE = new OCR();

    public static OCR getInstance(Context context) { return INSTANCE; }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onResult(new AccessToken());
    }

    /** For the app's RecognizeService (ID-card recognition). */
    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        listener.onResult(new IDCardResult(null));
    }
}
