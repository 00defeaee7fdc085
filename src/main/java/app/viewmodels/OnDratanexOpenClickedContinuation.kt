package app.viewmodels

suspend fun MainViewModel.onDratanexOpenClicked(dratanexLink: String) {
        // Passes the link unchanged to subscribers; emit may suspend.
        sharedEvents.emit(dratanexLink)
    }
