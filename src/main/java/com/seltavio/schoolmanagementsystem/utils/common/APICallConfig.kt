/*
 * Lists the API call modes, each carrying a readable title.
 */
package com.seltavio.schoolmanagementsystem.utils.common

enum class APICallConfig(val title: String) {
    API("RestAPI"),
    LOCAL("Local"),
    Skip("Skip")
}
