/*
 * invoke starts the controller's primaryTask and loadSecond completes its secondaryTask, each
 * reading controller from owner afresh.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendLoader(
    private val owner: LoaderHost
) {

    suspend fun invoke(scope: CoroutineScope) {
        val controller = owner.controller
        controller.primaryTask.start()
    }

    suspend fun loadSecond(scope: CoroutineScope) {
        val controller = owner.controller
        controller.secondaryTask.complete()
    }
}
