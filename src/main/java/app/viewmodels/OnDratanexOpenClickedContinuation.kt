package app.viewmodels

import android.net.Uri

suspend fun MainViewModel.onDratanexOpenClicked(dratanexLink: String) {
        // Hands the link to the activity's deep-link handler; emit may suspend.
        deeplinks.emit(Uri.parse(dratanexLink))
    }
