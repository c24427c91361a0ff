/*
 * Mutable holder for a merchant's name, location and receipt details, every field defaulting to
 * zero or empty.
 */
package com.ixravex.model

class MerchantName {
    var merchant_id: Int = 0
    var slug: String = ""
    var name: String = ""
    var address: String = ""
    var city_name: String = ""
    var state_name: String = ""
    var CB_at_start_FY_mm: String = ""
    var ashram_id: String = ""
    var receipt_number_prefix: String = ""
    var state_id: Int = 0
    var city_id: Int = 0
}
