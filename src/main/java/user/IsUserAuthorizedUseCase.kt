package user

fun interface IsUserAuthorizedUseCase {
    operator fun invoke(): Boolean
}
