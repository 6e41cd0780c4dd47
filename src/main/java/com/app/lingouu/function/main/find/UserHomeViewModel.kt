package com.app.lingouu.function.main.find

import androidx.lifecycle.ViewModel
import com.app.lingouu.data.VlogAppPageResponse

/**
 * Shared by UserHomeActivity and its TrendsFragment: the vlog whose author's page is shown.
 */
class UserHomeViewModel : ViewModel() {
    var bean: VlogAppPageResponse.DataBean.ContentBean? = null
}
