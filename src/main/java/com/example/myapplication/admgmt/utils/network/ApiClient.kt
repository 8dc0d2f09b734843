/*
 * Builds the Retrofit instance used for network calls. OkHttp logs each request at BASIC level,
 * which means the request line and response status without headers or body. Bodies are converted
 * with Gson. The base URL is the "api.base.url" system property when it is set, and BASEURL
 * otherwise.
 */
package com.example.myapplication.admgmt.utils.network

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {
    companion object {
        private var retrofit: Retrofit? = null
        /**
         * Each call builds a new OkHttp client and Retrofit and overwrites the companion field, so
         * callers get a fresh instance every time.
         */
        fun getApiClient(): Retrofit {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BASIC
            val client: OkHttpClient.Builder = OkHttpClient.Builder()
                .addInterceptor(interceptor)
            // Connecting may take up to 1 minute, reading 30 seconds and writing 15 seconds. A
            // failed connection is retried.
            client.connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
            val client1 = client.build()
            // Retrofit throws if the base URL does not end in "/".
            retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", BASEURL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client1)
                .build()
            return retrofit!!
        }
    }
}
