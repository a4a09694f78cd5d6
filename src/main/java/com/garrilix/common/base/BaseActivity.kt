package com.garrilix.common.base

import androidx.appcompat.app.AppCompatActivity

/** The base of the app's plain (not data-bound) screens. */
open class BaseActivity : AppCompatActivity()
