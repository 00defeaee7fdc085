/*
 * Registers Koin singletons: the media upload API, created from the Media-tagged Retrofit, and the
 * upload interactor.
 */
package app.di4

import app.mediapicker.api.MediaUploadApi
import app.upload.UploadImageInteractor
import config.ServiceTag
import retrofit2.Retrofit

object DiModules {
  val module = org.koin.dsl.module {
    single<MediaUploadApi> { get<Retrofit>(at.d1_2.A(ServiceTag.Media.key)).create(MediaUploadApi::class.java) }
    single { UploadImageInteractor(get(), get()) }
  }
}
