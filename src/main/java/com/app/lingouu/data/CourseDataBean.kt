package com.app.lingouu.data

class CourseDataBean {
}
