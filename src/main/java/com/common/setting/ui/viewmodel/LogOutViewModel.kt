/*
 * Declares a view model with three private LiveData holders typed Any, each created empty, and no
 * methods.
 */
package com.common.setting.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LogOutViewModel: BaseViewModel() {
    private val logoutSuccess:MutableLiveData<Any> = MutableLiveData()
    private val checkProtocolError:MutableLiveData<Any> = MutableLiveData()
    private val showProtocolDialog:MutableLiveData<Any> = MutableLiveData()

}
