/*
 * Decides what to do when rename is requested: with exactly one selected path it opens the
 * fragment's rename dialog, otherwise it shows a message. When note groups exist, the note whose
 * filePath matches the selection supplies the ids, image mode and name; with no groups, the name
 * comes from the path itself.
 */
package com.ixravex.fragment

import com.ixravex.R
import vi.pdfscanner.db.DBManager

internal class RenameRunnable(private val listener: RenameClickListener): Runnable{
    override fun run() {
        // Empty selection falls through to the "select an image" message.
        if (listener.fragment.selectedFilePathEdit.size > 0) {
            // With no note groups the name comes from the path: "/a/b/c/d/e/name.jpg" cut at its
            // first "." and split on "/" gives "", a, b, c, d, e, name, so index 6 is "name";
            // shorter paths throw.
            if (listener.fragment.selectedFilePathEdit.size == 1 && DBManager.getInstance().allNoteGroups.size > 0) {
                // If no note's filePath matches, neither a dialog nor a message is shown.
                for (noteGroup in DBManager.getInstance().allNoteGroups) {
                    for (note in noteGroup.notes) {
                        // With one selected path, pos must be 0 for this index to be valid.
                        if (listener.fragment.selectedFilePathEdit[listener.fragment.pos] == note.filePath) {
                            // Cut at the first dot, e.g. "scan.v2.jpg" gives "scan".
                            val imageName = note.name.substringBefore(".")
                            listener.fragment.selectedFileName = note.name
                            val noteId = note.id
                            val noteGroupId = noteGroup.id
                            val noteGroupImageMode = noteGroup.imageMode
                            listener.fragment.showRenameDialog(noteId, imageName, noteGroupId, noteGroupImageMode)
                            // Leaves only the inner note loop; the search goes on through the
                            // remaining groups.
                            break
                        }
                    }
                }
            } else if (listener.fragment.selectedFilePathEdit.size == 1 && DBManager.getInstance().allNoteGroups.size == 0) {
                // No notes stored: the name is taken from the seventh segment of the path
                listener.fragment.showRenameDialog(
                    0, listener.fragment.selectedFilePathEdit[listener.fragment.pos].substringBefore(".").split(
                        "/"
                    )[6], 0, false
                )
            } else {
                // Reached when more than one path is selected.
                listener.fragment.showMsg(listener.fragment.getString(R.string.choose_one_image))
            }
        } else {
            // Reached when no path is selected.
            listener.fragment.showMsg(listener.fragment.getString(R.string.select_image_to_rename))
        }
    }
}
