/*
 * Writes a camera bitmap to a JPEG file on a background thread, records it in the database,
 * optionally uploads it to S3 and reports back to a PhotoSavedListener. doInBackground first
 * compresses the bitmap to path. It then derives orientation, megapixels and time from the written
 * file. Next it picks a database action from four inputs: whether a note group was passed in,
 * whether this is a retake or edit, whether a document name was given, and which camera took the
 * shot. Those derived fields are shared with uploadToAWS, which copies them into object metadata.
 * noteGroup is replaced by whatever the database returns, so onPostExecute hands the final group
 * back.
 */
package vi.pdfscanner.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Security;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

import vi.pdfscanner.R;
import vi.pdfscanner.db.DBManager;
import vi.pdfscanner.db.models.Note;
import vi.pdfscanner.db.models.NoteGroup;
import vi.pdfscanner.interfaces.PhotoSavedListener;
import vi.pdfscanner.manager.SharedPrefManager;

/**
 * Each instance carries one capture. Its fields are written in doInBackground and read afterwards
 * in onPostExecute and by the S3 helpers, so the helpers depend on doInBackground having set them
 * first.
 */
public class SavingBitmapTask extends AsyncTask<Void, Void, Void> {


    private Bitmap bitmap;
    private String deviceId;
    private String path;
    private PhotoSavedListener callback;
    private NoteGroup noteGroup;
    private Context context;
    private int storageType;
    private Note note;
    /**
     * Built from path at the start of doInBackground; a docName rename produces a separate File,
     * so this one keeps the original name.
     */
    File file;
    /**
     * orientation holds "width * height" from EXIF. megapixels stays null unless both size tags
     * are present.
     */
    String orientation,megapixels;
    String time;
    /**
     * Set only when the output file cannot be opened; it suppresses photoSaved, but
     * onNoteGroupSaved is still delivered.
     */
    private boolean saveFailed;
    /**
     * Only the value 1 triggers an upload; any other value skips every S3 call.
     */
    protected int isSubscribe = 0;
    /**
     * imageType starts as "rear" and is overwritten from cameraFront before any branch reads it.
     */
    String docName,imageType = "rear";
    boolean retake;
    boolean fromEdit;
    /**
     * Index into noteGroup.notes of the note replaced on a retake or edit that is not fromLocal.
     */
    protected int position;
    /**
     * On a retake or edit, true appends a new note instead of replacing the one at position.
     */
    boolean fromLocal;
    /**
     * Passed to the group-creating calls and sent in upload metadata as "1" for true, "2" for
     * false.
     */
    boolean mode;
    boolean cameraFront;




    public SavingBitmapTask(String docName, Context context, NoteGroup noteGroup, Bitmap bitmap, String path, String deviceId, int storageType, int isSubscribe, boolean retake, boolean fromEdit, int position, boolean fromLocal, boolean mode, boolean cameraFront, PhotoSavedListener callback) {
        this.bitmap = bitmap;
        this.deviceId = deviceId;
        this.path = path;
        this.callback = callback;
        this.noteGroup = noteGroup;
        this.context = context;
        this.storageType = storageType;
        this.isSubscribe = isSubscribe;
        this.docName = docName;
        this.retake = retake;
        this.fromEdit = fromEdit;
        this.position = position;
        this.fromLocal = fromLocal;
        this.mode = mode;
        this.cameraFront = cameraFront;
    }

    @Override
    protected Void doInBackground(Void... params) {
        FileOutputStream out = null;
        try {
            file = new File(path);
            out = new FileOutputStream(file);
            // A null or recycled bitmap leaves the freshly opened file empty, and the steps below
            // still run on that zero-length file.
            if (bitmap != null) {
                if (!bitmap.isRecycled())
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }


            try {
                ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                // EXIF is read back from the file just written, so the sizes are the stored pixel
                // dimensions, e.g. "3000 * 4000"; a missing tag appears as the text "null" through
                // string concatenation.
                orientation = exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH) + " * " + exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
                // Left null when either size tag is missing. Pixel count divided by 1,024,000, e.g. 4000
                // x 3000 = 12,000,000 gives about 11.72.
                String width = exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
                String length = exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
                if (width != null && length != null)
                    megapixels = String.valueOf((Float.parseFloat(width) * Float.parseFloat(length))/1.024E06F);
                // The file's modification time serves as the capture time, since the file was
                // written a moment earlier.
                Date lastModDate = new Date(file.lastModified());
                DateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                String date = dateFormatter.format(lastModDate);

                DateFormat timeFormatter = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                String time = timeFormatter.format(lastModDate);

                // The local time shadows the field, hence this.time. Stored form is "dd-MMM-yyyy |
                // hh:mm aa".
                this.time = date + " | " + time;

            } catch (IOException e) {
                // On failure orientation, megapixels and time keep their prior values (null on a
                // new task), and the database and upload steps still proceed with them.
                e.printStackTrace();
            }

            // imageType decides the target group below: rear shots go into the passed-in or new
            // group, front shots go into the shared selfie group.
            if(cameraFront){
                imageType = "front";
            }else {
                imageType = "rear";
            }

            Log.i("SAVING_BITMAP",""+file.getAbsolutePath());


            // The branches split first on whether a group exists, then on retake/edit, then on
            // whether docName is set; each ends with noteGroup holding the group the database
            // returned.
            if(noteGroup != null){
                if (retake || fromEdit){

                    if (!fromLocal) {
                        // The loop selects the note whose index equals position, which for an
                        // in-range index is the same as get(position).
                        for (int i = 0; i < noteGroup.notes.size(); i++) {
                            if (i == position) {
                                note = noteGroup.notes.get(i);
                            }
                        }

                        //delete existing file
                        File oldFile = new File(note.filePath);
                        // The old local file is removed before the database row is repointed at
                        // the new file; the S3 object is removed by the note's stored name.
                        oldFile.delete();

                        // delete existing file from S3
                        deleteFileFromAWS(note.name);

                        // The existing note keeps its id and group; only its file name, path,
                        // size, date and image details are replaced.
                        DBManager.getInstance().updateExistingImage(note.id, noteGroup.id, file.getName(), file.getName(), new Date(),
                                storageType, AppUtility.calculateFileSize(file.getAbsolutePath()), file.getAbsolutePath(),orientation,megapixels,time);

                    } else {
                       // fromLocal appends the new image as an extra note rather than overwriting
                       // the one at position.
                       noteGroup = DBManager.getInstance().insertNote(noteGroup, file.getName(), file.getName(), storageType,
                                AppUtility.calculateFileSize(file.getAbsolutePath()), file.getAbsolutePath(),orientation,megapixels,time,imageType);
                    }
                    //upload to S3 for subscribers
                    if (isSubscribe == 1) {
                        uploadToAWS(file);
                    }

                }else if(!TextUtils.isEmpty(docName)){
                    if (Environment.getExternalStorageDirectory().exists()) {

                        // The rename happens only when a file with the saved name exists in
                        // BRE/MyScan. Whether or not it happens, the database records the docName
                        // + ".jpeg" path.
                        File from = new File(Environment.getExternalStorageDirectory().toString() + "/BRE/MyScan/"+file.getName());
                        File to = new File(Environment.getExternalStorageDirectory().toString() + "/BRE/MyScan/"+docName+".jpeg");
                        if(from.exists()){
                            from.renameTo(to);
                        }

                        // Front shots skip this insert and are added to the selfie group further
                        // down, so the group passed in gains only rear shots.
                        if(imageType.equals("rear")) {
                            noteGroup = DBManager.getInstance().insertNote(noteGroup, docName + ".jpeg", docName + ".jpeg", storageType,
                                    AppUtility.calculateFileSize(to.getAbsolutePath()), to.getAbsolutePath(), orientation,megapixels,time,imageType);
                        }

                        //upload to S3 for subscribers
                        if (isSubscribe == 1) {
                            // The upload runs before the selfie insertion, so a front shot here is
                            // stored under the passed-in group's id, not the selfie group's.
                            uploadToAWS(to);
                        }

                        if(imageType.equals("front")) {
                            // A selfie group that is absent or has id 0 counts as missing; a new
                            // one is created with this image as its first note.
                            if (DBManager.getInstance().getSelfieNoteGroup() == null || DBManager.getInstance().getSelfieNoteGroup().id == 0) {
                                noteGroup = DBManager.getInstance().createSelfieGroup(docName + ".jpeg", docName + ".jpeg", storageType, AppUtility.calculateFileSize(to.getAbsolutePath()), to.getAbsolutePath(), orientation, megapixels, time, docName + ".jpeg", mode);
                            } else {
                                NoteGroup selfieNoteGroup = DBManager.getInstance().getSelfieNoteGroup();
                                noteGroup = DBManager.getInstance().insertNote(selfieNoteGroup, docName + ".jpeg", docName + ".jpeg", storageType,
                                        AppUtility.calculateFileSize(to.getAbsolutePath()), to.getAbsolutePath(), orientation, megapixels, time,imageType);
                            }
                        }
                    }

                }else {

                    if(imageType.equals("rear")) {
                        noteGroup = DBManager.getInstance().insertNote(noteGroup, file.getName(), file.getName(), storageType,
                                AppUtility.calculateFileSize(file.getAbsolutePath()), file.getAbsolutePath(), orientation,megapixels,time,imageType);
                    }

                    //upload to S3 for subscribers
                    if (isSubscribe == 1) {
                        // As in the docName branch, the upload key uses the passed-in group's id
                        // because it runs before any selfie insertion.
                        uploadToAWS(file);
                    }

                    if(imageType.equals("front")) {
                        if (DBManager.getInstance().getSelfieNoteGroup() == null || DBManager.getInstance().getSelfieNoteGroup().id == 0) {
                            noteGroup = DBManager.getInstance().createSelfieGroup(file.getName(), file.getName(), storageType, AppUtility.calculateFileSize(file.getAbsolutePath()), file.getAbsolutePath(), orientation, megapixels, time, file.getName(), mode);
                        } else {
                            noteGroup = DBManager.getInstance().getSelfieNoteGroup();
                            noteGroup = DBManager.getInstance().insertNote(noteGroup, file.getName(), file.getName(), storageType, AppUtility.calculateFileSize(file.getAbsolutePath()), file.getAbsolutePath(), orientation, megapixels, time, imageType);
                        }
                    }
                }
            }else{


                // With no group passed in, a rear shot starts a new group named after the image,
                // and a front shot joins or creates the selfie group.
                if(!TextUtils.isEmpty(docName)){
                    if (Environment.getExternalStorageDirectory().exists()) {
                        File from = new File(Environment.getExternalStorageDirectory().toString() + "/BRE/MyScan/"+file.getName());
                        File to = new File(Environment.getExternalStorageDirectory().toString() + "/BRE/MyScan/"+docName+".jpeg");
                        if(from.exists())
                            from.renameTo(to);

                        if(imageType.equals("rear")) {
                            noteGroup = DBManager.getInstance().createNoteGroup(docName + ".jpeg", docName + ".jpeg", storageType,
                                    AppUtility.calculateFileSize(to.getAbsolutePath()), to.getAbsolutePath(), orientation,megapixels,time,docName + ".jpeg",mode,imageType);

                        }
                        if(imageType.equals("front")){
                            if (DBManager.getInstance().getSelfieNoteGroup() == null || DBManager.getInstance().getSelfieNoteGroup().id == 0){
                                noteGroup = DBManager.getInstance().createSelfieGroup(docName + ".jpeg", docName + ".jpeg", storageType, AppUtility.calculateFileSize(to.getAbsolutePath()), to.getAbsolutePath(), orientation, megapixels, time, docName + ".jpeg", mode);
                            }else{
                                noteGroup = DBManager.getInstance().getSelfieNoteGroup();
                                noteGroup = DBManager.getInstance().insertNote(noteGroup, docName + ".jpeg", docName + ".jpeg", storageType,
                                        AppUtility.calculateFileSize(to.getAbsolutePath()), to.getAbsolutePath(), orientation, megapixels, time,imageType);

                            }
                        }
                        //upload to S3 for subscribers
                        if (isSubscribe == 1) {
                            // Here the upload follows the database step, so the key uses the id of
                            // the newly created or selfie group.
                            uploadToAWS(to);
                        }

                    }

                }else {

                    if(imageType.equals("rear")) {
                        noteGroup = DBManager.getInstance().createNoteGroup(file.getName(), file.getName(), storageType,
                                AppUtility.calculateFileSize(file.getAbsolutePath()), file.getAbsolutePath(), orientation,megapixels,time,file.getName(),mode,imageType);

                    }
                    if(imageType.equals("front")) {

                        if (DBManager.getInstance().getSelfieNoteGroup() == null || DBManager.getInstance().getSelfieNoteGroup().id == 0) {
                            noteGroup = DBManager.getInstance().createSelfieGroup(file.getName(), file.getName(), storageType, AppUtility.calculateFileSize(file.getAbsolutePath()), file.getAbsolutePath(), orientation, megapixels, time, file.getName(), mode);
                        } else {
                            noteGroup = DBManager.getInstance().getSelfieNoteGroup();
                            noteGroup = DBManager.getInstance().insertNote(noteGroup, file.getName(), file.getName(), storageType,
                                    AppUtility.calculateFileSize(file.getAbsolutePath()), file.getAbsolutePath(), orientation, megapixels, time,imageType);
                        }
                    }
                    //upload to S3 for subscribers
                    if (isSubscribe == 1) {
                        uploadToAWS(file);
                    }

                }
            }


        } catch (FileNotFoundException e) {
            // Only a failure to open the output file is caught here; it skips every database and
            // upload step, because they sit later in the same try block.
            saveFailed = true;
            Timber.e(e, "File not found: " + e.getMessage());
        } finally {
            // The stream is closed only after all database work and upload scheduling have run.
            if (out != null) {

                try {
                    out.close();
                } catch (IOException e) {
                    Timber.e(e, e.getMessage());
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the UI thread after doInBackground. photoSaved receives the original path even
        // when the file was renamed to docName.
        super.onPostExecute(aVoid);
        if (callback != null) {
            if (!saveFailed)
                callback.photoSaved(path,null);
            // Called even after a failed save, passing whatever noteGroup holds at that point,
            // which may be the constructor's value or null.
            callback.onNoteGroupSaved(noteGroup);
        }
    }

    /**
     * Credentials come from shared preferences when set, otherwise from string resources; the key
     * and the secret fall back independently.
     */
    private void deleteFileFromAWS(String name) {
        String accessKey, secretkey;
        if (!android.text.TextUtils.isEmpty(SharedPrefManager.i.getS3Key())) {
            accessKey = SharedPrefManager.i.getS3Key();
        } else {
            accessKey = context.getResources().getString(R.string.access_key);
        }

        if (!android.text.TextUtils.isEmpty(SharedPrefManager.i.getS3SecretKey())) {
            secretkey = SharedPrefManager.i.getS3SecretKey();
        } else {
            secretkey = context.getResources().getString(R.string.secret_key);
        }

        String bucketName = "";
        // An empty stored bucket name falls back to "example-bucket"; uploadToAWS uses the same
        // rule, so deletes and uploads address the same bucket.
        if (!SharedPrefManager.i.getS3Bucket().equals(""))
            bucketName = SharedPrefManager.i.getS3Bucket();
        else
            bucketName = "example-bucket";

        AWSCredentials credentials = new BasicAWSCredentials(accessKey, secretkey);
        AmazonS3 amazonS3Client = new AmazonS3Client(credentials);
        // This is a process-wide security property, so the 60-second DNS cache lifetime applies to
        // all lookups in the app, not only to S3.
        Security.setProperty("networkaddress.cache.ttl", "60");
        // Both S3 helpers fix the client to the same region as the bucket they address.
        amazonS3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));


        // The folder is folded into the bucket argument, so the object addressed is name under the
        // deviceId/groupId prefix used by uploads. This is a blocking network call, which is acceptable because it runs
        // from doInBackground.
        amazonS3Client.deleteObject(bucketName + "/" + deviceId + "/" + noteGroup.id, name);
    }

    private void uploadToAWS(File file) {

        String modeValue="";
        if(mode)
            modeValue = "1";
        else
            modeValue = "2";
        // "fc" marks front-camera shots and "rc" rear-camera shots in the uploaded metadata.
        String systemType = cameraFront ? "fc":"rc";

        String accessKey, secretkey;

        if (!android.text.TextUtils.isEmpty(SharedPrefManager.i.getS3Key())) {
            accessKey = SharedPrefManager.i.getS3Key();
        } else {
            accessKey = context.getResources().getString(R.string.access_key);
        }

        if (!android.text.TextUtils.isEmpty(SharedPrefManager.i.getS3SecretKey())) {
            secretkey = SharedPrefManager.i.getS3SecretKey();
        } else {
            secretkey = context.getResources().getString(R.string.secret_key);
        }


        AWSCredentials credentials = new BasicAWSCredentials(accessKey, secretkey);
        AmazonS3 amazonS3Client = new AmazonS3Client(credentials);

        Security.setProperty("networkaddress.cache.ttl", "60");
        amazonS3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        // TransferUtility performs the upload asynchronously, so this method returns as soon as
        // the transfer is queued, before the upload finishes.
        TransferUtility transferUtility = new TransferUtility(amazonS3Client, context);

        // The metadata mirrors the fields written to the database, so the object carries the same
        // name, path, size details and time as its note.
        ObjectMetadata objectMetadata = new ObjectMetadata();
        objectMetadata.addUserMetadata("name", file.getName());
        objectMetadata.addUserMetadata("image", file.getName());
        objectMetadata.addUserMetadata("storage_type", String.valueOf(storageType));
        objectMetadata.addUserMetadata("image_storage", file.getAbsolutePath());
        objectMetadata.addUserMetadata("orientation", orientation);
        objectMetadata.addUserMetadata("megaPixel", megapixels);
        objectMetadata.addUserMetadata("time", time);
        objectMetadata.addUserMetadata("mode",modeValue);
        objectMetadata.addUserMetadata("userId",String.valueOf(SharedPrefManager.i.getUserId()));
        objectMetadata.addUserMetadata("systemtag",systemType);

        // Every upload is given the same fixed default tag values.
        objectMetadata.addUserMetadata("tagId", "1");
        objectMetadata.addUserMetadata("tagName", "UnTagged");
        objectMetadata.addUserMetadata("tagValue", "NoTag#");



        String bucketName = "";
        if (!SharedPrefManager.i.getS3Bucket().equals(""))
            bucketName = SharedPrefManager.i.getS3Bucket();
        else
            bucketName = "example-bucket";

        // The key is the file name under bucket/deviceId/groupId. This is the prefix
        // deleteFileFromAWS uses, so a retake removes the old object by note name and adds the new
        // one by file name.
        TransferObserver observer = transferUtility.upload(bucketName + "/" + deviceId + "/" + noteGroup.id, file.getName(), file, objectMetadata);

        // The listener only logs. Upload failures never reach saveFailed or the
        // PhotoSavedListener, which may already have been called by then.
        observer.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                Log.i("onStateChanged", "ID" + id + "\nState " + state.name() + "\nImage ID " + "");
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Log.i("onProgressChanged", "ID" + id);

            }

            @Override
            public void onError(int id, Exception ex) {
                Log.e("Error  ", "" + ex);
            }

        });
    }
}
