package com.ixravex.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.adapter.CommonListAdapter
import com.ixravex.adapter.CountryStateCityAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.ActivityDifferentListBinding
import com.ixravex.listerners.OnBranchItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.roomDB.entity.City
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.MerchantRepType
import com.ixravex.roomDB.entity.Rahebar
import com.ixravex.roomDB.entity.RegistrationType
import com.ixravex.roomDB.entity.State
import com.ixravex.uiView.DifferentListView
import java.util.Locale

// Excerpt of DifferentListActivity: the text-search wiring and the list filters
// that rebuild the visible lists from their search copies.
// Members used here and declared in other parts:
//   private fun searchReceiverBranch(enteredText: String)
//   private fun searchBranch(enteredText: String)
//   private fun searchDop(enteredText: String)
//   private fun searchPaymentMode(enteredText: String)
//   private fun searchEnterprise(enteredText: String)
//   private fun searchSupplier(enteredText: String)
//   private fun searchReceipt(enteredText: String)
//   private fun searchDocument(enteredText: String)
//   private fun searchAccountHearCrDr(enteredText: String)
//   private lateinit var accountHeadListAdapter
//   private lateinit var parentBranchAdapter
//   private lateinit var subBranchAdapter
class DifferentListActivity : BaseActivity<ActivityDifferentListBinding>(), DifferentListView,
    OnItemClick, OnBranchItemClick {
    private lateinit var commonListAdapter: CommonListAdapter
    private lateinit var countryStateCityAdapter: CountryStateCityAdapter
    /**
     * Selects which list the search box filters; afterTextChanged switches on it.
     */
    private var type = 0
    private var name = ""

    private var arrRahebar = ArrayList<Rahebar>()

    /**
     * Each shown list has a full copy (the arr...Search fields) that the filters read from. The
     * filters here only clear and refill the shown list, never the copy, so every keystroke
     * filters the whole set again.
     */
    private var arrCountry = ArrayList<Country>()
    private var arrState = ArrayList<State>()
    private var arrCity = ArrayList<City>()
    private var arrRegisterType = ArrayList<RegistrationType>()
    private var arrSearchRegisterType = ArrayList<RegistrationType>()
    private var arrMerchantRepType = ArrayList<MerchantRepType>()
    private var arrSearchMerchantRepType = ArrayList<MerchantRepType>()
    private var arrAccountHeadList = ArrayList<AccountHeadList>()
    private var arrSearchAccountHeadList = ArrayList<AccountHeadList>()
    private var arrAccountGroup = ArrayList<AccountGroupList>()
    private var arrSearchAccountGroup = ArrayList<AccountGroupList>()

    private var arrCountrySearch = ArrayList<Country>()
    private var arrStateSearch = ArrayList<State>()
    private var arrCitySearch = ArrayList<City>()
    private var arrRahebarSearch = ArrayList<Rahebar>()
    private fun setTextWatcher() {
        findViewById<CustomEditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Lowercased once with the device locale. The String helpers below compare it with
                // names lowercased the same way, so they only trim it. Using the same locale on
                // both sides keeps the match consistent even where lowercasing rules differ by
                // locale.
                val enteredText = s.toString().lowercase(Locale.getDefault())

                // Types 8, 9 and 13 hand the raw text to adapter filters. Types 115 and 116 pass
                // the Editable and lowercase it themselves.
                when (type) {
                    8 -> {
                        parentBranchAdapter.filter.filter(s)
                    }
                    9 -> {
                        subBranchAdapter.filter.filter(s)
                    }

                    22 -> {
                        searchPaymentMode(enteredText)
                    }

                    23 -> {
                        searchAccountHearCrDr(enteredText)
                    }

                    2 -> {
                        searchRahebar(enteredText)
                    }

                    3 -> {
                        searchCountry(enteredText)
                    }

                    4 -> {
                        searchState(enteredText)
                    }

                    5 -> {
                        searchCity(enteredText)
                    }


                    26 -> {
                        searchRegType(enteredText)
                    }

                    27 -> {
                        searchMerchantRepAgent(enteredText)
                    }

                    12 -> {
                        searchSupplier(enteredText)
                    }

                    11 -> {
                        searchDop(enteredText)
                    }

                    // Several type codes share the same document search.
                    1, 14, 501, 601, 602 -> {
                        searchDocument(enteredText)
                    }

                    // Receiver branch and branch searches get the trimmed text here; the helpers
                    // shown below do their own trimming.
                    20 -> {
                        searchReceiverBranch(enteredText.trim())
                    }

                    6 -> {
                        searchReceipt(enteredText)
                    }

                    13 -> {
                        accountHeadListAdapter.filter.filter(s)
                    }

                    16 -> {
                        searchBranch(enteredText.trim())
                    }

                    28 -> {
                        searchEnterprise(enteredText)
                    }

                    115 -> {
                        searchAccountHeadByHO(s)
                    }

                    116 -> {
                        searchAccountGroup(s)
                    }

                    else -> {
                        commonListAdapter.filter.filter(s)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }
        })
    }


    private fun searchAccountHeadByHO(enteredText: Editable?) {
        arrAccountHeadList.clear()
        // An empty query matches every name, because contains("") is true, so clearing the box
        // brings back the full list. Typing "  Cash " is lowercased and trimmed to "cash", which
        // matches a head named "Petty Cash".
        if (arrSearchAccountHeadList.size > 0) {
            for (list in arrSearchAccountHeadList) {
                if (list.name.lowercase(Locale.getDefault()).trim()
                        .contains(enteredText.toString().lowercase(Locale.getDefault()).trim())
                ) {
                    arrAccountHeadList.add(list)
                    // Shown once there is a match. It is not hidden when nothing matches.
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }
            // Called only when the search copy has entries.
            commonListAdapter.notifyDataSetChanged()
        }

    }

    private fun searchAccountGroup(enteredText: Editable?) {
        arrAccountGroup.clear()
        if (arrSearchAccountGroup.size > 0) {
            for (list in arrSearchAccountGroup) {
                if (list.name.lowercase(Locale.getDefault()).trim()
                        .contains(enteredText.toString().lowercase(Locale.getDefault()).trim())
                ) {
                    arrAccountGroup.add(list)
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }
            commonListAdapter.notifyDataSetChanged()
        }

    }


    private fun searchMerchantRepAgent(enteredText: String) {
        arrMerchantRepType.clear()
        if (arrSearchMerchantRepType.size > 0) {
            for (type in arrSearchMerchantRepType) {
                // enteredText is already lowercase here, so only the title is lowercased before
                // comparing.
                if (type.title.lowercase(Locale.getDefault()).trim()
                        .contains(enteredText.trim())
                ) {
                    arrMerchantRepType.add(type)
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }
            commonListAdapter.notifyDataSetChanged()
        }

    }

    private fun searchCountry(enteredText: String) {
        this.arrCountry.clear()
        if (arrCountrySearch.size > 0) {
            for (i in 0 until arrCountrySearch.size) {
                if (arrCountrySearch[i].name?.lowercase(Locale.getDefault())?.trim()
                        ?.contains(enteredText.trim())!!
                ) {
                    this.arrCountry.add(arrCountrySearch[i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }

            countryStateCityAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Registration types are refilled here, but the change is announced through
     * countryStateCityAdapter.
     */
    private fun searchRegType(enteredText: String) {
        this.arrRegisterType.clear()
        if (arrSearchRegisterType.size > 0) {
            for (i in 0 until arrSearchRegisterType.size) {
                if (arrSearchRegisterType[i].name.lowercase(Locale.getDefault()).trim()
                        .contains(enteredText.trim())
                ) {
                    this.arrRegisterType.add(arrSearchRegisterType[i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }

            countryStateCityAdapter.notifyDataSetChanged()
        }
    }

    private fun searchState(enteredText: String) {
        this.arrState.clear()
        if (arrStateSearch.size > 0) {
            for (i in 0 until arrStateSearch.size) {
                if (arrStateSearch[i].name?.lowercase(Locale.getDefault())?.trim()
                        ?.contains(enteredText.trim())!!
                ) {
                    this.arrState.add(arrStateSearch[i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }

            countryStateCityAdapter.notifyDataSetChanged()

        }
    }

    private fun searchCity(enteredText: String) {
        this.arrCity.clear()
        if (arrCitySearch.size > 0) {
            for (i in 0 until arrCitySearch.size) {
                if (arrCitySearch[i].name.lowercase(Locale.getDefault()).trim()
                        .contains(enteredText.trim())
                ) {
                    this.arrCity.add(arrCitySearch[i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }
            // When no city matches, one entry with id -1 and name "Add City" is shown. After a
            // search of a non-empty copy, the city list is therefore never empty.
            if (arrCity.size == 0) {
                val city = City()
                city.id = -1
                city.name = "Add City"
                arrCity.add(city)
            }

            countryStateCityAdapter.notifyDataSetChanged()
        }
    }

    private fun searchRahebar(enteredText: String) {

        arrRahebar.clear()

        if (arrRahebarSearch.size > 0) {
            for (i in 0 until arrRahebarSearch.size) {
                if (arrRahebarSearch[i].name.lowercase(Locale.getDefault()).trim()
                        .contains(enteredText.trim())
                ) {
                    arrRahebar.add(arrRahebarSearch[i])
                    findViewById<RecyclerView>(R.id.rvCommon).visibility = View.VISIBLE
                }
            }
            // Only the Rahebar search switches the no-data message, based on whether anything
            // matched.
            if (arrRahebar.size == 0) {
                findViewById<TextView>(R.id.tvNoDataList).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tvNoDataList).visibility = View.GONE
            }
            commonListAdapter.notifyDataSetChanged()
        }
    }

}
