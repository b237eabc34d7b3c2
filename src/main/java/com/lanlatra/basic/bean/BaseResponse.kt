package com.lanlatra.basic.bean

/**
 * The server's answer: [data] when [code] is [SUCCESS], else a message in [msg].
 */
class BaseResponse<T>(var code: Int = SUCCESS, var msg: String? = null, var data: T? = null) {

    val isSuccess: Boolean
        get() = code == SUCCESS

    companion object {
        const val SUCCESS = 200

        @JvmStatic
        fun <T> create(data: T): BaseResponse<T> = BaseResponse(data = data)
    }
}

/**
 * One page of a paged list.
 */
class BaseListBean<T>(var list: List<T>? = null)
