package com.garrilix.adnew.ad.exception

/** A failed ad load or render, with the SDK's error code. */
class JlAdException(val code: Int, message: String) : Exception(message)
