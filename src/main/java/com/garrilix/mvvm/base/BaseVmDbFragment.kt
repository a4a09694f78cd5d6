/*
 * Base page fragment that inflates its binding either from a layout id or, when layoutId is 0, by
 * reflection from the binding type argument, and creates its view model from the VM type argument.
 * The view model is made in onViewCreated, so mViewModel must not be read in onCreateView. The
 * many check and popup helpers are the same isPageDestroyed and createPopupBuilder under other
 * names.
 */
package com.garrilix.mvvm.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.common.utils.DialogUtils
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz

/**
 * A page with a data-bound layout ([layoutId] into [mDatabind]) and its own view model
 * ([mViewModel], of the class the subclass names as VM). Once the view exists it calls
 * [initView], [createObserver] and [initData] in that order.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    lateinit var mActivity: AppCompatActivity

    /** The page's layout; 0 to inflate the binding class named as DB. */
    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    /** Observes the view model; runs after [initView]. */
    open fun createObserver() {}

    /** Asks for the page's data; runs last. */
    open fun initData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = layoutId()
        // inflateBinding walks this class's generic superclasses to find the binding type.
        mDatabind = if (layoutId != 0) DataBindingUtil.inflate(inflater, layoutId, container, false)
        else inflateBinding(this, inflater, container)
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, so it lives across view recreation until the fragment itself
        // goes.
        mViewModel = ViewModelProvider(this)[getVmClazz<Class<VM>>(this)]
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /** True once the page can show nothing more: it is detached, or its activity is finishing or gone. */
    fun isPageDestroyed(): Boolean {
        val activity = activity
        // isAdded alone is not enough, since a fragment can still be added while its activity
        // finishes.
        return !isAdded || activity == null || activity.isFinishing || activity.isDestroyed
    }

    // The names the pages use for the same check.
    fun isInvalid() = isPageDestroyed()
    fun isActivityGone() = isPageDestroyed()
    fun isDestroyed() = isPageDestroyed()
    fun isFragmentDestroyed() = isPageDestroyed()
    fun isStateInvalid() = isPageDestroyed()
    fun isDestroyedState() = isPageDestroyed()

    /** A builder for popups shown over this page. */
    fun createPopupBuilder(): XPopup.Builder = DialogUtils.createPopupBuilder(mActivity)
    fun popupBuilder() = createPopupBuilder()
    fun xPopupBuilder() = createPopupBuilder()
}
