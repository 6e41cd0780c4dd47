/*
 * Callback pair: success receives a result of type T, error any Throwable.
 */
package com.app.lingouu.http

/**
 * 网络请求的回调
 */
interface HttpListener<T> {
    fun success(data: T)
    fun error(throwable: Throwable)
}
