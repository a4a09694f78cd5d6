// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), not served by Maven Central: only the members this app calls.
package me.hgj.jetpackmvvm.network.manager

/** Whether the device has a usable network. */
class NetState(var isSuccess: Boolean = true)
