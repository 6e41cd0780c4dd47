package com.app.lingouu.databindingbean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.lingouu.BR

/**
 * The cache/storage summary text bound as `cache` in the settings and cache screens.
 */
class CacheManagebean : BaseObservable() {
    @JvmName("cache") fun setCache(c: String?) { cache = c }
    @get:Bindable
    var cache: String? = ""
        set(cache) {
            field = cache
            notifyPropertyChanged(BR.cache)
        }
}
