package feature.birthday

/**
 * The birthday presents service that BirthdayPresents is built with; its requests are made
 * nowhere in the app yet, so it declares none.
 */
interface BirthdayApi
