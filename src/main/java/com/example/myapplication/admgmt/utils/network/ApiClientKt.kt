/*
 * Holds the fallback base URL that ApiClient uses when the "api.base.url" system property is not
 * set.
 */
package com.example.myapplication.admgmt.utils.network

const val BASEURL:String = "https://backend.example/app/API/"
