package com.app.lingouu.data

class AddCourseCommentBean {
}
