package com.app.lingouu.function.main.homepage.subclass.search_result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by SearchActivity and its result tabs: the text typed in the search box.
 */
class SearchViewModel : ViewModel() {
    val searchValue = MutableLiveData<String>()
}
