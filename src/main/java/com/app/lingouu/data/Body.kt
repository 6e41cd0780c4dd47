package com.app.lingouu.data

class Body {
}
