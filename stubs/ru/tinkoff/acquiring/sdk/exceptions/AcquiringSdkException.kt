// Stand-in for the acquiring (card payment) SDK, which no registry here serves: its error type.
package ru.tinkoff.acquiring.sdk.exceptions

class AcquiringSdkException(cause: Throwable) : RuntimeException(cause)
