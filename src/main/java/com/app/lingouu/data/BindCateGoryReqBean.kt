/*
 * Request body holding a mutable list of category id strings.
 */
package com.app.lingouu.data

data class BindCateGoryReqBean(
        val categoryIds: MutableList<String>
)
