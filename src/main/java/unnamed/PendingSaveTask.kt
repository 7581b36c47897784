package unnamed

class PendingSaveTask(
    private val viewModel: EditorViewModel
) {

    suspend operator fun invoke() {
        viewModel.prepare()

        val it = viewModel.pendingEntry() ?: run {
            // finished is set on every return, including when nothing is pending.
            viewModel.finished = true
            return
        }

        val email = it.first as String
        val password = (it.second as wt2).a

        viewModel.store?.let { entryStore ->
            val store = entryStore as DefaultEntryStore

            // Saves only with a non-empty email and when wt2.c is false for the password.
            if (email.isNotEmpty() && !wt2.c(password)) {

                val p = SaveEntryBlock(store, email, password, null)
                        qx2.k0(store.context, StoreCallBlock(store, p, null, 3))
            }
        }

        viewModel.finished = true
    }
}
