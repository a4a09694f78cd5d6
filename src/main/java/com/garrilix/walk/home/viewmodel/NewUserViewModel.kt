/*
 * Holds home-screen user state as LiveData for views to observe. On construction userName comes
 * from KvStore with a fixed fallback and userId is built from a label and UserManager's id, while
 * the other display fields start empty. requestNewUser and requestNewVersion each send a request
 * through RequestManager bound to this view model and write successful results into newUserList or
 * updateInfo; no failure callbacks are given, so on failure the previous values stay.
 */
package com.garrilix.walk.home.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.model.walk.NewUserModel
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.mvvm.SuccessCallback
import com.garrilix.common.utils.StringLabels
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.KvStore
import unnamed.UserManager

class NewUserViewModel : BaseViewModel() {
    var newUserList: MutableLiveData<List<NewUserModel.Result.MyList>> = MutableLiveData()
    var updateInfo = MutableLiveData<UpdateInfoBean?>()

    val loginState: MutableLiveData<String> = MutableLiveData<String>()
    val versionText: MutableLiveData<String> = MutableLiveData<String>()
    val userName: MutableLiveData<String> = MutableLiveData<String>()
    val userId: MutableLiveData<String> = MutableLiveData<String>()
    val avatarUrl: MutableLiveData<String> = MutableLiveData<String>()
    val vipState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val statusText: MutableLiveData<String> = MutableLiveData<String>()


    init {
        val newUserList = MutableLiveData<List<NewUserModel>>()
        userName.value = KvStore.getString("USER_NAME", "游客")
        // Example: with user id 42 this reads as the label text followed by "ID:42".
        userId.value = "${StringLabels.text04}ID:${UserManager.getInstance().userId}"
    }

    fun requestNewUser() {
        RequestManager.get(this)
            .requestNewUserData(
                SuccessCallback {
                    // A null result skips the update, so observers keep the previous list.
                    it?.apply {
                        newUserList.value = list
                        val size: Int = this.list.size
                        for (i in 0 until size) {
                            // Logs the data field of every returned entry, one line each.
                            Log.d("requestNewUser", "requestNewUser: " + this.list[i].data)
                        }
                    }
                }
            )
    }

    /**
     * autoUpdate is passed through as given, null included, and a null result is still posted to
     * updateInfo.
     */
    fun requestNewVersion(version: String,autoUpdate: Boolean?) {
        RequestManager.get(this)
            .requestUpdateInfo(
                version,autoUpdate,
                SuccessCallback { result ->
                    updateInfo.value = result
                }
            )
    }
}
