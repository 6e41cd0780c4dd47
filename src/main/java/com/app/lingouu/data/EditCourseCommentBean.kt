package com.app.lingouu.data

class EditCourseCommentBean {
}
