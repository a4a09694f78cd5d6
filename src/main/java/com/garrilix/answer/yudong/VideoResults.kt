package com.garrilix.answer.yudong

/** An extra video's coins were paid. */
class VideoSuccess

/** An extra video's coins could not be paid. */
class VideoFail
