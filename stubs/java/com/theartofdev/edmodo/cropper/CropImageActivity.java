// Stand-in for Android Image Cropper's CropImageActivity: lets the user pick an image and hands back a file: Uri of
// a copy in the cache folder, uncropped.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
        } else {
            try {
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(copy(data.getData()))));
            } catch (Exception e) {
                Intent error = new Intent().putExtra(CropImage.EXTRA_ERROR, e);
                setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, error);
            }
        }
        finish();
    }

    private File copy(Uri source) throws Exception {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(source));
        // Copies the picked bytes in their own format; the library writes the cropped image
        // re-encoded, as JPEG unless set otherwise.
        File file = File.createTempFile("cropped", "." + (extension == null ? "jpg" : extension), getCacheDir());
        try (InputStream in = getContentResolver().openInputStream(source);
                OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
