/*
 * Holds an optional splash label, built through a Builder whose label stays null unless it is set.
 */
package com.garrilix.adnew.ad.splash

class SplashConfig(val label: String?) {

    class Builder {
        private var label: String? = null

        fun setLabel(label: String?): Builder {
            this.label = label
            return this
        }

        fun build() = SplashConfig(label)
    }
}
