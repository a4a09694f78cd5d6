/*
 * Hosts a single AnswerQYFragment in the content view of the replace-fragment layout and sends the
 * back key to it first.
 */
package com.garrilix.answer.mvvm.ui.activity

import android.os.Bundle
import com.example.library_mvvm.databinding.ActivityReplaceFragmentBinding
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment
import com.garrilix.mvvm.base.BaseDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AnswerQYActivity : BaseDbActivity<BaseViewModel, ActivityReplaceFragmentBinding>() {
    private  var fragment :AnswerQYFragment ?=null


    override fun initView(savedInstanceState: Bundle?) {
        if(fragment == null){
            fragment = AnswerQYFragment()
        }
        fragment?.let {
            addFragment(it, R.id.content)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_replace_fragment
    }

    override fun onBackPressed() {
        // Back goes to the fragment while it reports it can go back, and to the default handling
        // otherwise. Once onDestroy clears the reference, this check is false.
        if (fragment?.canGoBack() == true) {
            fragment?.onBackClick()
        } else {
            super.onBackPressed()
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        fragment=null
    }

}
