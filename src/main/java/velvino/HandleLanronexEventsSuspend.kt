/*
 * Reacts to inquiries from the page by collecting the data source's inquiry flow and picking a
 * response for each inquiry type. HandleLanronexEventsSuspend only starts the collection, and
 * LanronexInquireCollector does the dispatch. The collector reads login state, the user provider
 * and the account provider from the shared view model. Most branches hand work to coroutines
 * launched in the view model's scope, so emit returns before that work ends and the next inquiry
 * is not held up. Answers go out through the repository's mutable events or through the launched
 * coroutines.
 */
package velvino

import analytics.enums.Gender
import app.auth.dialog.AuthAnalytics
import app.browser.logger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import uz.uzum.feature.lanronex.impl.data.model.LanronexInquire
import uz.uzum.feature.lanronex.impl.data.model.LanronexResponse
import java.util.Locale

class HandleLanronexEventsSuspend(private val viewModel: LanronexViewModel) {

    suspend operator fun invoke() {
        // Suspends the calling coroutine until the inquiry flow completes or the collection is
        // cancelled.
        viewModel
            .dataSource
            .inquiries
            .collect(LanronexInquireCollector(viewModel))
    }

    class LanronexInquireCollector(private val viewModel: LanronexViewModel) : FlowCollector<LanronexInquire> {

        override suspend fun emit(value: LanronexInquire) {
            logger().log("requested: $value")
            when (value) {
                is LanronexInquire.Reset -> {
                    if (viewModel.loginChecker()) {
                        val user = viewModel
                            .userProvider
                            .get()
                        val accountId = viewModel.accountProvider()?.id
                        val token = user.token
                        // Pushes the current user's data back to the page only when a token is present
                        if (token != null) {
                            // Only the token, the login flag and the account id are filled in. The
                            // login flag is read again rather than reused, and every profile field
                            // is left null with the default photo.
                            val userData = LanronexResponse.UserData(
                                null,
                                viewModel.loginChecker(),
                                null,
                                token,
                                name = null,
                                surname = null,
                                photo = Gender.DEFAULT,
                                accountId = accountId,
                                phone = null,
                                email = null,
                                birthDate = null,
                            )

                            viewModel
                                .repository
                                .mutableEvents
                                .emit(userData)
                        }
                    }

                    // This launch happens after any inline user data emit has returned, and it
                    // still runs when the user is logged out or has no token.
                    viewModel
                        .scope
                        .launch {
                            DispatchUserDataCoroutine(viewModel)()
                        }
                }

                is LanronexInquire.VideoIds -> viewModel.scope.launch {
                    DispatchRecommendationsCoroutine(viewModel)()
                }

                is LanronexInquire.UserAction -> {
                    val payload = value.payload
                    val userActionType = payload?.userActionType
                    when {
                        // The action type is matched case-insensitively, so a logged-out "Like"
                        // takes this branch. A null action type never matches and falls through to
                        // else.
                        userActionType?.lowercase(Locale.ROOT) in listOf("comment", "like", "unlike", "bell", "unbell") && !viewModel.loginChecker() -> {
                            viewModel.scope.launch {
                                OfferUserActionCoroutine(viewModel, value)()
                            }
                            // The video type match is case-sensitive: "LIVE" gives
                            // ContentType.LIVE, but "live" or a missing type gives null.
                            viewModel.selectTab(
                                when (payload?.videoType) {
                                    "TRENDS" -> AuthAnalytics.ContentType.REEL
                                    "LIVE" -> AuthAnalytics.ContentType .LIVE
                                    else -> null
                                }
                            )
                        }

                        else -> {
                            viewModel
                                .scope
                                .launch {
                                    SendUserActionCoroutine(viewModel, value)()
                                }
                        }
                    }
                }

                is LanronexInquire.Idle -> {
                    if (viewModel.loginChecker()) {
                        viewModel.scope.launch {
                            DispatchUserDataCoroutine(viewModel)()
                        }
                    } else {
                        viewModel.selectTab(null)
                    }
                }
            }
        }
    }
}
