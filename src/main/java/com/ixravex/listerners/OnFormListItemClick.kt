/*
 * Callbacks for form list rows: a cash book entry with its Gullak and a PermissionRole, an opening
 * balance with a position and flag, a Gullak, an image, and a request to load the next page.
 */
package com.ixravex.listerners

import com.ixravex.model.PermissionRole
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.OpeningBalance

interface OnFormListItemClick {
    fun onCashBookItemClick(
            item: CashBook,
            arrGullak: Gullak,
            permissionRole: PermissionRole
    )

    fun onFormOpeningBalanceClick(
            openingBalance: OpeningBalance,
            mPosition: Int,
            isPBazaar: Boolean
    )
    fun onGullakItemClick(item: Gullak)
    fun onImageItemClick(id: Int, name: String)
    fun onNextPageLoad()
    /**
     * Takes the same three arguments as onCashBookItemClick.
     */
    fun onQuickCheck(
            item: CashBook,
            arrGullak: Gullak,
            permissionRole: PermissionRole
    )
}
