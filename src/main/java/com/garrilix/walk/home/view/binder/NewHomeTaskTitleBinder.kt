package com.garrilix.walk.home.view.binder

/** The task title of the new home list. */
class NewHomeTaskTitleBinder : CategoryTitleBinder()
