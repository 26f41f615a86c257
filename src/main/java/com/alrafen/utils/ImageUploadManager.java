/*
 * Runs the pick-or-capture flow in two halves. showPictureDialog starts the gallery or camera
 * activity with a request code. The calling activity must later pass its onActivityResult
 * arguments to OnActivityResult, which turns them into an absolute file path or an empty string.
 * The camera branch keeps its target path in the static cameraImagePath between the two halves, so
 * only one capture can be pending at a time.
 */
package com.alrafen.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.alrafen.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

// Picks the government ID picture from the gallery or the camera and hands back a local file's path.
public class ImageUploadManager {

    private static String cameraImagePath = "";

    public static void showPictureDialog(final Activity activity) {
        String[] pictureDialogItems = {"Select photo from gallery", "Capture photo from camera"};
        new AlertDialog.Builder(activity)
                .setTitle("Select Action")
                .setItems(pictureDialogItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the gallery; every other index opens the camera.
                        if (which == 0) {
                            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            activity.startActivityForResult(galleryIntent, AndyConstants.ServiceCode.CHOOSE_PHOTO);
                        } else {
                            takePhotoFromCamera(activity);
                        }
                    }
                })
                .show();
    }

    private static void takePhotoFromCamera(Activity activity) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        // The path is stored before launching so that OnActivityResult can find the file, because
        // the camera writes to the given URI instead of returning the picture in the result
        // Intent.
        cameraImagePath = file.getAbsolutePath();
        // The authority must match a FileProvider declared in the manifest for this directory, or
        // getUriForFile throws IllegalArgumentException.
        Uri photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(cameraIntent, AndyConstants.ServiceCode.TAKE_PHOTO);
    }

    public static String OnActivityResult(int requestCode, int resultCode, Intent data, Context context, Activity activity) {
        // A cancelled or failed picker ends here with an empty string, which callers must treat as
        // no picture.
        if (resultCode != Activity.RESULT_OK) {
            return "";
        }
        if (requestCode == AndyConstants.ServiceCode.TAKE_PHOTO && new File(cameraImagePath).exists()) {
            return cameraImagePath;
        }
        if (requestCode == AndyConstants.ServiceCode.CHOOSE_PHOTO && data != null && data.getData() != null) {
            // copy the chosen picture into a local file that can be shown and uploaded
            File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop; each pass writes
                // only the n bytes just read.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                // Removes the partial copy so a failed read leaves no half-written file in the
                // cache, then falls through to the empty result.
                file.delete();
                AndyUtils.showToast(context.getResources().getString(R.string.please_try_again_something_went_wrong), context);
            }
        }
        return "";
    }
}
