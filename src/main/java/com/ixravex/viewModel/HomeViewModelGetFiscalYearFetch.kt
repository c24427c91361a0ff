package com.ixravex.viewModel

import com.ixravex.model.CommonData

class HomeViewModelGetFiscalYearFetch(private val viewModel: HomeViewModel) {
    suspend fun run() {
        try {
            val response = viewModel.networkService.requestToGetFiscalYear()
            viewModel.setIsLoading(false)
            if(response.status){
                // Each string in response.data becomes one CommonData with its name and the user's
                // id (the database reads a user's rows); two strings give a list of two.
                val fiscalYearList = ArrayList<CommonData>()
                for(i in response.data){
                    val commonData = CommonData()
                    commonData.name = i
                    commonData.user_id = response.user_id
                    fiscalYearList.add(commonData)
                }
                // The view receives the list before it is written to the database.
                viewModel.homeView.onGetFiscalYear(fiscalYearList)
                viewModel.saveFiscalYearToDB(fiscalYearList)
            } else{
                viewModel.homeView.onFailed(response.message, response.error)
            }
        } catch(t: Throwable) {
            viewModel.setIsLoading(false)
            viewModel.homeView.onHandleException(t, true)
        }
    }
}
