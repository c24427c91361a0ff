/*
 * Callbacks for a book screen: taps, long presses, and branch, book, batch, month and folder
 * selections. It also has image selection toggles for single or batch lists.
 */
package com.ixravex.listerners

interface OnSbookClick {
    fun onItemClick(position: Int, isGallery:Boolean)
    /**
     * Unlike the other tap callbacks, this one receives a server URL string rather than a
     * position.
     */
    fun onItemDoubleClick(svserverURL: String, isCreateBatch: Boolean)
    fun onItemLongPress(position: Int, isGallery: Boolean)
    fun onBranchItemClick(pathSelectedParent: String)
    fun onMyBookClick(bookName: String, isIs_ts: Int, bookSlug: String)
    fun onBatchItemClick(position: Int, isGallery: Boolean)
    fun onMonthItemClick(pantyYear: String)
    fun onSelectImage(position: Int, addBatch: Boolean, isSelectedImage: Boolean)
    fun onSelectImageBatch(position: Int, imageBatchListId: String, isSelectedImage: Boolean)
    fun onFolderClick(position: Int)
    fun onBatchImageClick(position: Int, imageName: String)
}
