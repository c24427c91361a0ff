/*
 * Enumerates four constants, PAN, GST, TAN and LOGO, carrying no extra data.
 */
package com.ixravex.utils

enum class FileType {
    PAN,GST,TAN,LOGO
}
