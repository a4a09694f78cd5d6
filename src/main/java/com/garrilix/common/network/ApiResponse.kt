package com.garrilix.common.network

/** A page's data load: its [status], the data, and on error the message and the toast to show. */
class ApiResponse<T>(
    val status: Status,
    val data: T?,
    val msg: String? = null,
    val toastMessage: String? = null
) {
    companion object ResultStateFactory {
        @JvmStatic
        fun <T> loading(data: T?) = ApiResponse(Status.LOADING, data)

        @JvmStatic
        fun <T> success(data: T?) = ApiResponse(Status.SUCCESS, data)

        @JvmStatic
        fun <T> empty(data: T?) = ApiResponse(Status.EMPTY, data)

        @JvmStatic
        @JvmOverloads
        fun <T> error(msg: String?, data: T? = null, toastMessage: String? = null) =
            ApiResponse(Status.ERROR, data, msg, toastMessage)
    }
}
