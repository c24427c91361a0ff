/*
 * Adds no members, so an implementer only has to satisfy BaseView.
 */
package com.ixravex.uiView

interface SupplierBillView : BaseView
