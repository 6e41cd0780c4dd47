package com.app.lingouu.data

class CategoryChildrenBean {
}
