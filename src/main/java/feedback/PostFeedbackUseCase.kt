package feedback

import retrofit2.http.Body
import retrofit2.http.POST
import ru.mivevik.feature.leavefeedback.data.PostFeedbackRequest
import ru.mivevik.feature.leavefeedback.data.PostFeedbackResponse

/** Publishes the review of a bought item; Retrofit builds it on the API service (di3.ServiceDefinition). */
interface PostFeedbackUseCase {
    @POST("feedback")
    suspend operator fun invoke(@Body request: PostFeedbackRequest): PostFeedbackResponse
}
