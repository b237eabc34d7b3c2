package com.lanlatra.basic.util

import com.hwangjr.rxbus.Bus
import io.reactivex.rxjava3.core.Observable

/**
 * An error becomes [item], so one failed source does not fail the whole.
 */
fun <T : Any> Observable<T>.withDefault(item: T): Observable<T> = onErrorReturnItem(item)

fun Bus.registerSubscriber(subscriber: Any) = register(subscriber)
