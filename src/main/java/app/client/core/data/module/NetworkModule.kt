package app.client.core.data.module

import okhttp3.OkHttpClient

/**
 * Network providers that AppComponent calls: the server root its eight Retrofit base URLs are built from, and the
 * one OkHttpClient they share.
 */
class NetworkModule {

    /**
     * The backend root, ending in "/": the system property `srat.server`, else the code's own address.
     */
    val serverUrl: String
        get() = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER_URL)

    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()

    companion object {
        const val SERVER_PROPERTY = "srat.server"
        const val DEFAULT_SERVER_URL = "https://service.example/ws/"
    }
}
