package com.garrilix.common.event

import com.garrilix.common.bean.xyjb.NewerSevenSignInBean

class SignStatusEvent(val show: Boolean, val signInBean: NewerSevenSignInBean?)
