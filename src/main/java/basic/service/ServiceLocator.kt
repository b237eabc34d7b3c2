package basic.service

import java.util.ServiceLoader

/**
 * Finds the service a module provides for an interface (META-INF/services); null when no module
 * in this app provides one.
 */
object ServiceLocator {

    @JvmStatic
    fun <T> getService(service: Class<T>): T? = ServiceLoader.load(service).firstOrNull()
}
