/*
 * Base screen that inflates a data-binding layout, binds it to the activity's lifecycle and
 * creates the view model whose class getVmClazz reads from the subclass's type arguments.
 * Subclasses set up their views in initView and observe in createObserver, both running after the
 * binding and the view model exist.
 */
package com.garrilix.mvvm.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz

/**
 * A screen with a data-bound layout ([layoutId] into [mDatabind]) and its own view model
 * ([mViewModel]); [initView] runs when both exist, then [createObserver].
 */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        mDatabind.lifecycleOwner = this
        mViewModel = ViewModelProvider(this)[getVmClazz<Class<VM>>(this)]
        initView(savedInstanceState)
        createObserver()
    }

    /** Shows [fragment] in the view [containerId], in place of what it showed. */
    fun addFragment(fragment: Fragment, containerId: Int) {
        // commit runs later, so the fragment is not yet attached when this returns.
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }
}
