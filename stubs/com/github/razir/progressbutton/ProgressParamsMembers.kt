package com.github.razir.progressbutton

// The progress-button library's ProgressParams (served: progressbutton 2.1.0) members under the names the pay
// buttons set: a = buttonTextRes, f = progressColor, b = gravity.

var ProgressParams.a: Int
    get() = buttonTextRes ?: 0
    set(value) { buttonTextRes = value }

var ProgressParams.f: Int
    get() = progressColor ?: 0
    set(value) { progressColor = value }

var ProgressParams.b: Int
    get() = gravity
    set(value) { gravity = value }
