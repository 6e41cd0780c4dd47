/*
 * Loads the home recommendation feed, caches a successful response under "main_infor" and, on a
 * network error, replays that cached copy so the fragment can still render. initView walks the
 * recommend list in order, turning each layout type into a style id through getStyleId and asking
 * the fragment to add a section for it.
 */
package com.app.lingouu.function.main.homepage.selectedrecommendation

import androidx.lifecycle.ViewModel
import com.app.lingouu.SampleApplication
import com.app.lingouu.data.RecommendBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener

class SelectedRecommendationViewModel : ViewModel() {

    var fragment : SelectedRecommendationFragment ?= null
    lateinit var type : String

    fun getCullingHomeInfor() {
        ApiManagerHelper.getInstance().getRecommendList(object : HttpListener<RecommendBean>{
            override fun success(ob: RecommendBean) {
                fragment?.closeRequest()
                if(ob.code==200){
                    // The response is cached before rendering so the error path can rebuild from
                    // it; the banner is drawn only here, never from the cache.
                    SampleApplication.app.sharePreferenceTools.putModel("main_infor",ob)
                    val lunbo = ob?.data?.courseBannerList
                    if(lunbo!=null)
                        fragment?.initLunboRec(lunbo)
                    initView(ob)
                }
            }
            override fun error(e: Throwable) {
                fragment?.closeRequest()
                val ob = SampleApplication.app.sharePreferenceTools.getModel("main_infor", RecommendBean::class.java)
                if(ob!=null)
                    initView(ob)
            }
        })
    }

    //加载数据
    fun initView(ob : RecommendBean){
        fragment?.initClassify()
        val listData = ob?.data?.recommendList

        if(listData!=null){
            for (i in listData.indices){
                val style = listData[i].recommendLayoutType
                val toType = getStyleId(style)
                // The first entry is always added whatever its style, and the dynamic list follows
                // it.
                if(i == 0){
                    fragment?.initViewAdd(toType,listData[i])
                    val listDynmic = ob?.data?.dynamicList
                    if (listDynmic != null) {
                        fragment?.initDynamicView(listDynmic)
                    }
                }else{
                    // Later entries that map to 2 are skipped: for HOT, MOGUL, FREE the fragment
                    // gets 3, then the dynamic list, then 5.
                    if(toType!=2)
                        fragment?.initViewAdd(toType,listData[i])

                }

            }
        }

    }

    /**
     * 获取样式id
     */
    fun getStyleId(id: String): Int{
        // Ids that match no case stay -1 and are passed to the fragment unchanged.
        var styleId = -1
        when(id){
            RecommendBean.MainStyleId.NEWEST_LIVE.toString()->{ styleId = 0 }
            RecommendBean.MainStyleId.SPIKE.toString()->{ styleId = 1 }
            RecommendBean.MainStyleId.MOGUL.toString()->{ styleId = 2 }
            RecommendBean.MainStyleId.HOT.toString()->{ styleId = 3 }
            RecommendBean.MainStyleId.THE_NEWEST.toString()->{ styleId = 4 }
            RecommendBean.MainStyleId.FREE.toString()->{ styleId = 5 }
        }
        return styleId
    }

}
