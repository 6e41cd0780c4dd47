// Stand-in for the Baidu OCR SDK's IDCardParams: which photo and card side to recognize (not read: no recognition here).
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    public static final String ID_CARD_SIDE_FRONT = "front";
    public static final String ID_CARD_SIDE_BACK = "back";

    public void setImageFile(File imageFile) {}

    public void setIdCardSide(String idCardSide) {}
}
