// Stand-in for the Baidu OCR SDK's IDCardResult: fields recognized on an ID card (only the name is read).
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private final Word name;

    public IDCardResult(Word name) { this.name = name; }

    public Word getName() { return name; }
}
