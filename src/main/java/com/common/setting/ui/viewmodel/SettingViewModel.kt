/*
 * Declares a BaseViewModel subclass that adds no state or behavior.
 */
package com.common.setting.ui.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SettingViewModel : BaseViewModel() {

}
