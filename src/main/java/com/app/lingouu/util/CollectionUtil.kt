package com.app.lingouu.util

import android.widget.ImageView
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.http.ApiManagerHelper

object CollectionUtil {
    /**
     * Toggles the user's collection of targetId (type is an IsItCollectionReqBean.COLLECTIONTYPE
     * name); the icon then follows the state the server reports.
     */
    fun changeReservationStatus(activity: BaseActivity, targetId: String, type: String, icon: ImageView) {
        val bean = IsItCollectionReqBean()
        bean.targetId = targetId
        bean.reservationType = type
        ApiManagerHelper.getInstance().cancelFabulous(bean, ChangeReservationStatusListener1(targetId, icon, activity))
    }
}
