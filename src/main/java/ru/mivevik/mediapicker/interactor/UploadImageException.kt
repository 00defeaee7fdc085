/*
 * Exception whose message comes straight from its nullable constructor argument.
 */
package ru.mivevik.mediapicker.interactor

class UploadImageException(override val message: String?) : Exception()
