package app.core.base.mvp

import kotlin.reflect.KClass

/** The presenter class a page makes for itself. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Presenter(val value: KClass<*>)
