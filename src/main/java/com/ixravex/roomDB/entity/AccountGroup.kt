package com.ixravex.roomDB.entity

/**
 * The account groups the server lists, stored as AccountGroupList rows.
 */
typealias AccountGroup = AccountGroupList
