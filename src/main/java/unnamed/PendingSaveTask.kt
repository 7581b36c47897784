/*
 * Saves a pending email and password from the editor view model, then marks it finished. prepare
 * runs first, and with no pending entry only finished is set. Otherwise the save runs through
 * withContext on the store's context, and finished is also set when the store is null or
 * validation fails.
 */
package unnamed

import kotlinx.coroutines.withContext

class PendingSaveTask(
    private val viewModel: EditorViewModel
) {

    suspend operator fun invoke() {
        viewModel.prepare()

        val entry = viewModel.pendingEntry() ?: run {
            viewModel.finished = true
            return
        }

        val email = entry.first as String
        val password = (entry.second as SavedPassword).password

        viewModel.store?.let { entryStore ->
            val store = entryStore as DefaultEntryStore

            // Saves only with a non-empty email and a password that is not blank.
            if (email.isNotEmpty() && !SavedPassword.isBlank(password)) {

                val saveBlock = SaveEntryBlock(store, email, password, null)
                        withContext(store.context, StoreCallBlock(store, saveBlock, null, 3))
            }
        }

        viewModel.finished = true
    }
}
