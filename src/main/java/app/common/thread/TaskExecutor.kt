/*
 * Runs tasks on one shared background thread pool.
 */
package app.common.thread

import java.util.concurrent.Executors

object TaskExecutor {

    /**
     * Makes threads as needed and reuses idle ones.
     */
    private val executor = Executors.newCachedThreadPool()

    @JvmStatic
    fun execute(task: Runnable) = executor.execute(task)
}
