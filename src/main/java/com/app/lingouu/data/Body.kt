package com.app.lingouu.data

/**
 * Play address of one definition of a video (FD, LD, SD, HD...).
 */
class Body {
    var definition: String = ""
    var url: String = ""
}
