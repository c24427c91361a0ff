package com.ixravex.activity

import com.ixravex.roomDB.entity.VoucherType

/**
 * The voucher types (with their DOPs) as VoucherTypeDialogRunnable names them.
 */
typealias SubMenuDocsResult = VoucherType
