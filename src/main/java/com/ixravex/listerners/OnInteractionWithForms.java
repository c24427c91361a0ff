/*
 * Callbacks a form screen receives when an image is chosen for a question and when a file fetch
 * finishes.
 */
package com.ixravex.listerners;

import java.io.File;

public interface OnInteractionWithForms {
    void onGetSelectedImageFile(int formType, int questionNumber, float questionId, float questionOptionId);

    void onGetSelectedImageFileFromAWS(boolean isSuccessful, File file, int formType, int questionNumber);
}
