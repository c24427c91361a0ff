/*
 * Inserts the entries gathered in sbookDataListTemp through the view model, tagged with the
 * folderPath argument plus a slash. A missing argument gives "null/".
 */
package com.ixravex.fragment

class InsertBranchDataRunnable(private val fragment: MyBookCashBookFragment) : Runnable {
    override fun run() {
        fragment.sbookViewModel.insertSbookData2(
                fragment.sbookDataListTemp,
                fragment.arguments?.getString("folderPath") + "/"
        )
    }
}
