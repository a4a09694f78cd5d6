package com.garrilix.common.widget

import android.content.Context
import com.garrilix.common.dialog.LoadingDialog

/** The progress spinner of the record screens; see [LoadingDialog]. */
class CustomProgressdialog(context: Context, message: String?, cancelable: Boolean, showNow: Boolean) :
    LoadingDialog(context, message, cancelable, showNow)
