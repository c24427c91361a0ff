/*
 * Holds a user's name, enterprise and country, plus lists of merchants, ashram ids, cities,
 * states, transaction types, statuses and default app menus.
 */
package com.ixravex.model

class UserPermissions {
    var Username=""
    var merchant_name=ArrayList<MerchantName>()
    var ashram_id=ArrayList<String>()
    var enterprise=""
    var country=""
    var city=ArrayList<String>()
    var state=ArrayList<String>()
    var TransactionType=ArrayList<MerchantName>()
    var TransactionStatus=ArrayList<String>()
    var DefaultMenuApp=ArrayList<String>()
}
