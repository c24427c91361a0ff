/*
 * An immutable voucher type record with id, name, status, enterprise and merchant ids, made
 * Parcelable by the Parcelize annotation.
 */
package com.ixravex.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VoucherTypeHO(
    val  id                 : Int = 0,
    val  name               : String ="",
    val  status             : Int = 0,
    val  enterprise_id      : Int = 0,
    val  merchant_id        : Int = 0
): Parcelable
