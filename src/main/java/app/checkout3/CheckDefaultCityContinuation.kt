package app.checkout3
