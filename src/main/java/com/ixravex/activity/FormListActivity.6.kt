package com.ixravex.activity

import android.os.Bundle
import android.util.Log
import com.ixravex.R
import com.ixravex.databinding.ActivityFormListBinding
import com.ixravex.fragment.CashDepositBankFragment
import com.ixravex.fragment.CashTransferInterBranchFragment
import com.ixravex.fragment.FormListFragment
import com.ixravex.fragment.GullakFragment
import com.ixravex.fragment.PettyCashFragment
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.FormListView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import javax.inject.Inject
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class FormListActivity : BaseActivity<ActivityFormListBinding>(), FormListView, OnInteractionWithDoc,
    OnInteractionWithForms {

    /**
     * These branch and rahebar fields start empty or 0. They are passed as they stand into the
     * transfer and Gullak forms.
     */
    private var parentBranchId = ""
    private var parentBranchName = ""
    private var rahebarName = ""
    private var subBranchId = ""
    private var subBranchName = ""

    /**
     * The cash book flags are passed to the forms without change. Elsewhere in this class, cash
     * book state is compared as 0 or 1.
     */
    private var parentId = 0
    private var subId = 0
    private var isParentCashBookActive = 0
    private var isSubCashBookActive = 0
    private var rahebarId = 0

    /**
     * menuId selects the outer dispatch: 69, 70 or 81. Any other value opens nothing.
     */
    private var menuId = 0
    private var subMenuId = 0
    private var menuName = ""

    /**
     * This is lateinit. Reading it before injection throws UninitializedPropertyAccessException,
     * and the add handler reads it on its first line.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    // Picks which form fragment to open when the add action is used, depending on branch state,
    // cash book status, approval, permissions and menu ids.
    private fun addFragmentOnClick() {
        // Logs the selected branch's cash_book_active, the first value the branching below depends
        // on.
        Log.i("addFragmentOnClick", "" + sessionManager.selectedBranch.cash_book_active)
        // The cast throws if the current fragment is null or is not a FormListFragment, so this
        // handler assumes the list screen is on top. Sub menu id, slug and permissionRole are all
        // read from that fragment.
        val fragment: FormListFragment = getCurrentFragment() as FormListFragment
        // setBranch() is evaluated first and so always runs, even for sub menus 75 and 78. Those
        // two sub menus enter this block even when setBranch() returns false.
        if (setBranch() || fragment.subMenuId == 75 || fragment.subMenuId == 78) {
            // An inactive cash book blocks every form except sub menus 75 and 78. Instead of a
            // form, the user gets the cash book prompt.
            if (sessionManager.selectedBranch.cash_book_active == 0 && fragment.subMenuId != 75 && fragment.subMenuId != 78) {
                if (sessionManager.selectedBranch.cash_book_active == 0) {
                    openCashBook(Utils.getMsg("msg_selected_branch_deActive"))
                } else if (sessionManager.selectedBranch.approveOpeningBalance == 0) {
                    showMsg(Utils.getMsg("branch_approve"))
                }
            } else if (sessionManager.selectedBranch.cash_book_active == 1 && fragment.subMenuId != 75 && fragment.subMenuId != 78 && menuId != 70) {
                // An active cash book is not enough. The opening balance must also be approved
                // before any form in this block opens.
                if (sessionManager.selectedBranch.approveOpeningBalance == 0) {
                    showMsg(Utils.getMsg("branch_approve"))
                }else {

                    // In this dispatch each form opens only when permissionRole.add is 1.
                    // Otherwise the list_permission message is shown, with menuName filled in.
                    when (menuId) {
                        69 -> {
                            when (fragment.subMenuId) {
                                63 -> if (fragment.permissionRole.add == 1) {
                                    // The toolbar switches to form mode: save on, filter and add
                                    // off. This happens only after the permission check passes, so
                                    // a denied click leaves the list toolbar as it was.
                                    setVisibilityOfSave(true)
                                    setVisibilityOfFilter(false)
                                    setVisibilityOfAdd(false)

                                    // Sub menus 63 and 64 open the same fragment class under the
                                    // same tag. The subMenuId passed in is what tells the two
                                    // forms apart.
                                    addFragment(
                                        PettyCashFragment.getInstance(
                                            fragment.subMenuId,
                                            fragment.slug,
                                            fragment.permissionRole,
                                            Gullak()
                                        ),
                                        "PettyCashExpenseFragment"
                                    )

                                } else {
                                    // menuName is formatted into the list_permission string, so an
                                    // unset menuName produces a message with an empty name.
                                    showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                                }

                                64 -> if (fragment.permissionRole.add == 1) {
                                    setVisibilityOfSave(true)
                                    setVisibilityOfFilter(false)
                                    setVisibilityOfAdd(false)

                                    addFragment(
                                        PettyCashFragment.getInstance(
                                            fragment.subMenuId,
                                            fragment.slug,
                                            fragment.permissionRole,
                                            Gullak()
                                        ),
                                        "PettyCashExpenseFragment"
                                    )

                                } else {
                                    showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                                }

                                76 -> if (fragment.permissionRole.add == 1) {
                                    setVisibilityOfSave(true)
                                    setVisibilityOfFilter(false)
                                    setVisibilityOfAdd(false)

                                    addFragment(
                                        CashDepositBankFragment.getInstance(
                                            fragment.subMenuId,
                                            fragment.slug,
                                            fragment.permissionRole,
                                            Gullak()
                                        ),
                                        "CashDepositBankFragment"
                                    )

                                } else {
                                    showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                                }

                                78 -> if (fragment.permissionRole.add == 1) {
                                    setVisibilityOfSave(true)
                                    setVisibilityOfFilter(false)
                                    setVisibilityOfAdd(false)

                                    // The transfer form gets both the parent and the sub branch
                                    // values, their cash book flags, and the rahebar id and name.
                                    // The fields keep their defaults of 0 or "" if nothing has
                                    // assigned them.
                                    addFragment(
                                        CashTransferInterBranchFragment.getInstance(
                                            fragment.subMenuId,
                                            fragment.slug,
                                            fragment.permissionRole,
                                            Gullak(),
                                            parentId,
                                            parentBranchName,
                                            parentBranchId,
                                            subId,
                                            subBranchName,
                                            subBranchId,
                                            isParentCashBookActive,
                                            isSubCashBookActive,
                                            rahebarId,
                                            rahebarName
                                        ),
                                        "CashTransferInterBranchFragment"
                                    )

                                } else {
                                    showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                                }
                            }
                        }

                        70 -> {
                            when (fragment.subMenuId) {
                                // Under menu 70 in this dispatch, sub menus 63 and 64 open without
                                // checking permissionRole.add, unlike the other cases beside them.
                                63 -> addFragment(
                                    PettyCashFragment.getInstance(
                                        fragment.subMenuId,
                                        fragment.slug,
                                        fragment.permissionRole,
                                        Gullak()
                                    ),
                                    "PettyCashExpenseFragment"
                                )

                                64 -> addFragment(
                                    PettyCashFragment.getInstance(
                                        fragment.subMenuId,
                                        fragment.slug,
                                        fragment.permissionRole,
                                        Gullak()
                                    ),
                                    "PettyCashExpenseFragment"
                                )

                                65 -> if (fragment.permissionRole.add == 1) {
                                    setVisibilityOfSave(true)
                                    setVisibilityOfFilter(false)
                                    setVisibilityOfAdd(false)

                                    addFragment(
                                        GullakFragment.getInstance(
                                            fragment.subMenuId,
                                            fragment.slug,
                                            fragment.permissionRole,
                                            Gullak()
                                        ),
                                        "GullakFragment"
                                    )

                                } else {
                                    showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                                }

                                74 -> if (fragment.permissionRole.add == 1) {
                                    setVisibilityOfSave(true)
                                    setVisibilityOfFilter(false)
                                    setVisibilityOfAdd(false)

                                    addFragment(
                                        GullakFragment.getInstance(
                                            fragment.subMenuId,
                                            fragment.slug,
                                            fragment.permissionRole,
                                            Gullak(),
                                            parentId,
                                            parentBranchName,
                                            parentBranchId,
                                            subId,
                                            subBranchName,
                                            subBranchId,
                                            isParentCashBookActive,
                                            isSubCashBookActive
                                        ),
                                        "GullakFragment"
                                    )

                                } else {
                                    // Only this denial also hides the add action. The other
                                    // denials leave the toolbar untouched.
                                    setVisibilityOfAdd(false)
                                    showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                                }

                                // Sub menu 75 opens the transfer form without checking
                                // permissionRole.add.
                                75 -> {
                                    setVisibilityOfSave(true)
                                    setVisibilityOfFilter(false)
                                    setVisibilityOfAdd(false)

                                    addFragment(
                                        CashTransferInterBranchFragment.getInstance(
                                            fragment.subMenuId,
                                            fragment.slug,
                                            fragment.permissionRole,
                                            Gullak(),
                                            parentId,
                                            parentBranchName,
                                            parentBranchId,
                                            subId,
                                            subBranchName,
                                            subBranchId,
                                            isParentCashBookActive,
                                            isSubCashBookActive,
                                            rahebarId,
                                            rahebarName
                                        ),
                                        "CashTransferInterBranchFragment"
                                    )
                                }

                                76 -> if (fragment.permissionRole.add == 1) {
                                    setVisibilityOfSave(true)
                                    setVisibilityOfFilter(false)
                                    setVisibilityOfAdd(false)

                                    addFragment(
                                        CashDepositBankFragment.getInstance(
                                            fragment.subMenuId,
                                            fragment.slug,
                                            fragment.permissionRole,
                                            Gullak()
                                        ),
                                        "CashDepositBankFragment"
                                    )

                                } else {
                                    showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                                }

                                78 -> if (fragment.permissionRole.add == 1) {
                                    setVisibilityOfSave(true)
                                    setVisibilityOfFilter(false)
                                    setVisibilityOfAdd(false)

                                    addFragment(
                                        CashTransferInterBranchFragment.getInstance(
                                            fragment.subMenuId,
                                            fragment.slug,
                                            fragment.permissionRole,
                                            Gullak(),
                                            parentId,
                                            parentBranchName,
                                            parentBranchId,
                                            subId,
                                            subBranchName,
                                            subBranchId,
                                            isParentCashBookActive,
                                            isSubCashBookActive,
                                            rahebarId,
                                            rahebarName
                                        ),
                                        "CashTransferInterBranchFragment"
                                    )

                                } else {
                                    showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                                }
                            }
                        }

                        81 -> {
                            fragment.subMenuId
                        }
                    }
                }
            } else if (sessionManager.selectedBranch.approveOpeningBalance == 0) {
                showMsg(Utils.getMsg("branch_approve"))
            }else{
                // The toolbar is switched before the menu dispatch. It therefore changes even when
                // no sub menu case below matches, or when a permission check below refuses.
                setVisibilityOfSave(true)
                setVisibilityOfFilter(false)
                setVisibilityOfAdd(false)
                when (menuId) {
                    69 -> {
                        when (fragment.subMenuId) {
                            // In this dispatch, petty cash sub menus 63 and 64 open without
                            // checking permissionRole.add.
                            63 -> addFragment(
                                PettyCashFragment.getInstance(
                                    fragment.subMenuId,
                                    fragment.slug,
                                    fragment.permissionRole,
                                    Gullak()
                                ),
                                "PettyCashExpenseFragment"
                            )

                            64 -> addFragment(
                                PettyCashFragment.getInstance(
                                    fragment.subMenuId,
                                    fragment.slug,
                                    fragment.permissionRole,
                                    Gullak()
                                ),
                                "PettyCashExpenseFragment"
                            )

                            // The toolbar was already switched before the dispatch, so these calls
                            // leave it unchanged. A failed permission check only adds the message.
                            76 -> if (fragment.permissionRole.add == 1) {
                                setVisibilityOfSave(true)
                                setVisibilityOfFilter(false)
                                setVisibilityOfAdd(false)

                                addFragment(
                                    CashDepositBankFragment.getInstance(
                                        fragment.subMenuId,
                                        fragment.slug,
                                        fragment.permissionRole,
                                        Gullak()
                                    ),
                                    "CashDepositBankFragment"
                                )

                            } else {
                                showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                            }

                            // Sub menu 78 needs permissionRole.add here under menu 69, but opens
                            // without that check under menu 70.
                            78 -> if (fragment.permissionRole.add == 1) {
                                setVisibilityOfSave(true)
                                setVisibilityOfFilter(false)
                                setVisibilityOfAdd(false)

                                addFragment(
                                    CashTransferInterBranchFragment.getInstance(
                                        fragment.subMenuId,
                                        fragment.slug,
                                        fragment.permissionRole,
                                        Gullak(),
                                        parentId,
                                        parentBranchName,
                                        parentBranchId,
                                        subId,
                                        subBranchName,
                                        subBranchId,
                                        isParentCashBookActive,
                                        isSubCashBookActive,
                                        rahebarId,
                                        rahebarName
                                    ),
                                    "CashTransferInterBranchFragment"
                                )

                            } else {
                                showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                            }
                        }
                    }

                    // Under menu 70, sub menus 63 to 78 open without checking permissionRole.add.
                    // Only 111 is checked.
                    70 -> {
                        when (fragment.subMenuId) {
                            63 -> addFragment(
                                PettyCashFragment.getInstance(
                                    fragment.subMenuId,
                                    fragment.slug,
                                    fragment.permissionRole,
                                    Gullak()
                                ),
                                "PettyCashExpenseFragment"
                            )

                            64 -> addFragment(
                                PettyCashFragment.getInstance(
                                    fragment.subMenuId,
                                    fragment.slug,
                                    fragment.permissionRole,
                                    Gullak()
                                ),
                                "PettyCashExpenseFragment"
                            )

                            // Sub menu 65 opens the Gullak form with only the list values. Sub
                            // menu 74 also passes the parent and sub branch data and their cash
                            // book flags.
                            65 -> addFragment(
                                GullakFragment.getInstance(
                                    fragment.subMenuId,
                                    fragment.slug,
                                    fragment.permissionRole,
                                    Gullak()
                                ),
                                "GullakFragment"
                            )

                            74 -> addFragment(
                                GullakFragment.getInstance(
                                    fragment.subMenuId,
                                    fragment.slug,
                                    fragment.permissionRole,
                                    Gullak(),
                                    parentId,
                                    parentBranchName,
                                    parentBranchId,
                                    subId,
                                    subBranchName,
                                    subBranchId,
                                    isParentCashBookActive,
                                    isSubCashBookActive
                                ),
                                "GullakFragment"
                            )

                            // Sub menus 75, 78 and 111 open the same transfer fragment with the
                            // same arguments. Only the subMenuId passed in differs.
                            75 -> addFragment(
                                CashTransferInterBranchFragment.getInstance(
                                    fragment.subMenuId,
                                    fragment.slug,
                                    fragment.permissionRole,
                                    Gullak(),
                                    parentId,
                                    parentBranchName,
                                    parentBranchId,
                                    subId,
                                    subBranchName,
                                    subBranchId,
                                    isParentCashBookActive,
                                    isSubCashBookActive,
                                    rahebarId,
                                    rahebarName
                                ),
                                "CashTransferInterBranchFragment"
                            )

                            76 -> addFragment(
                                CashDepositBankFragment.getInstance(
                                    fragment.subMenuId,
                                    fragment.slug,
                                    fragment.permissionRole,
                                    Gullak()
                                ),
                                "CashDepositBankFragment"
                            )

                            78 -> addFragment(
                                CashTransferInterBranchFragment.getInstance(
                                    fragment.subMenuId,
                                    fragment.slug,
                                    fragment.permissionRole,
                                    Gullak(),
                                    parentId,
                                    parentBranchName,
                                    parentBranchId,
                                    subId,
                                    subBranchName,
                                    subBranchId,
                                    isParentCashBookActive,
                                    isSubCashBookActive,
                                    rahebarId,
                                    rahebarName
                                ),
                                "CashTransferInterBranchFragment"
                            )

                            // Sub menu 111 is handled only in this dispatch. Elsewhere it matches
                            // no case, and nothing opens.
                            111 -> if (fragment.permissionRole.add == 1) {
                                setVisibilityOfSave(true)
                                setVisibilityOfFilter(false)
                                setVisibilityOfAdd(false)

                                addFragment(
                                    CashTransferInterBranchFragment.getInstance(
                                        fragment.subMenuId,
                                        fragment.slug,
                                        fragment.permissionRole,
                                        Gullak(),
                                        parentId,
                                        parentBranchName,
                                        parentBranchId,
                                        subId,
                                        subBranchName,
                                        subBranchId,
                                        isParentCashBookActive,
                                        isSubCashBookActive,
                                        rahebarId,
                                        rahebarName
                                    ),
                                    "CashTransferInterBranchFragment"
                                )

                            } else {
                                showMsg(String.format(resources.getString(R.string.list_permission), menuName))
                            }
                        }
                    }

                    81 -> {
                        fragment.subMenuId
                    }
                }
            }
        }else {
            // When setBranch() is false and the sub menu is neither 75 nor 78, the list activity
            // is opened only if branch.id is 0. For any other id the click does nothing.
            if (branch.id == 0) {
                val bundle = Bundle()
                // The type value 16 and this class's name as the tag are handed to
                // DifferentListActivity through the bundle.
                bundle.putInt("type", 16)
                bundle.putString("tag", "FormListActivity")
                DifferentListActivity.startActivity(this, bundle)
            }
        }
    }
}
