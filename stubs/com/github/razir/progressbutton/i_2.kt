package com.github.razir.progressbutton

// The progress-button library's ProgressParams under its used name (served: progressbutton 2.1.0),
// with the three members the pay buttons set: a = buttonTextRes, f = progressColor, b = gravity.
typealias i_2 = ProgressParams

var ProgressParams.a: Int
    get() = buttonTextRes ?: 0
    set(value) { buttonTextRes = value }

var ProgressParams.f: Int
    get() = progressColor ?: 0
    set(value) { progressColor = value }

var ProgressParams.b: Int
    get() = gravity
    set(value) { gravity = value }
