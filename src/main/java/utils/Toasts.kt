/*
 * Kotlin top-level shortcuts forwarding to ToastHelper's short toast and network check.
 */
package utils

import android.content.Context

fun showToast(context: Context, message: String) = ToastHelper.showToast(context, message)

fun isNetworkAvailable(context: Context): Boolean = ToastHelper.isNetworkAvailable(context)
