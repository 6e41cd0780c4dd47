// Stand-in for the Baidu OCR SDK's AccessToken: the cloud token (an empty one here).
package com.baidu.ocr.sdk.model;

public class AccessToken {}
