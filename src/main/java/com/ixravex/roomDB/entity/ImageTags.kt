/*
 * Room row recording one tag applied to an image, with the tag's text and value.
 */
package com.ixravex.roomDB.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room generate the key on insert.
 */
@Entity(tableName = "ImageTags")
data class ImageTags(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    var tagId: Int = 0,
    var tagName: String = "",
    var tagText: String = "",
    var tagValue: Int = 0,
    var imagePath: String = "",
    var imageName: String = "",
    var taggedDate: String = "",
    )
