// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), not served by Maven Central: only the members this app calls.
package me.hgj.jetpackmvvm.callback.livedata.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for events: an observer gets only the values set after it started observing, never
 * one set before (so an event is not replayed to a new screen).
 */
open class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, EventObserver(observer, version))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(EventObserver(observer, version))
    }

    /** Observes with the fragment's view lifecycle, so the observer goes with the view. */
    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) {
        observe(fragment.viewLifecycleOwner, observer)
    }

    /** Passes on values newer than [startVersion]; equal to the observer it wraps, for removeObserver. */
    private inner class EventObserver(val observer: Observer<in T>, val startVersion: Int) : Observer<T> {
        override fun onChanged(value: T) {
            if (version > startVersion) observer.onChanged(value)
        }

        override fun equals(other: Any?): Boolean =
            other === this || other === observer || (other is EventLiveData<*>.EventObserver && other.observer === observer)

        override fun hashCode(): Int = observer.hashCode()
    }
}
