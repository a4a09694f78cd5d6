/*
 * Two more names for InterFullSinglePresenter, so callers may use either.
 */
package com.garrilix.ad.msdk.presenter

/** The page-entry interstitials (daily first visit, sleep record) are shown like any other. */
typealias AdPresenter = InterFullSinglePresenter

typealias InterstitialAdManager = InterFullSinglePresenter
