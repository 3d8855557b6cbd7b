/*
 * The dialog saves or shows one downloaded media item. The constructor only stores its inputs;
 * onCreate picks a branch by mediaType, writes the file and registers it. A 3-second timer then
 * shows the buttons, and this timer runs only after a successful write. onClick then opens the
 * saved file in a viewer app. For Image or Video, the file it opens is outputFile from onCreate;
 * for Gif, it is the caller's currentFile. The shared state is outputFile, which is written in
 * onCreate and read in onClick.
 */
package com.apps.whatsweb.Dialog;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apps.whatsweb.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Saves bmp as JPEG for "Image" or writes byesArray for "Video" into the app_name folder,
 * registers the file with MediaStore, then reveals the buttons; a failed write registers nothing
 * and shows not_saved. mediaType and context must be non-null before the dialog is shown, since
 * onCreate dereferences both.
 */
public class FileSaveDialog extends Dialog {
    /**
     * This is read only in the Image branch, where it is compressed to JPEG.
     */
    private Bitmap bmp;
    /**
     * This is read only in the Video branch, which writes it to disk byte for byte.
     */
    private byte[] byesArray;
    /**
     * Matched ignoring case against Image, Video and Gif; any other value falls to the branch that
     * writes nothing.
     */
    private String mediaType;
    private Context context;

    @BindView(R.id.buttonLayout)
    LinearLayout buttonLayout;
    @BindView(R.id.txtStatus)
    TextView txtStatus;

    /**
     * This is the caller's own file; it is used only when a Gif is opened, since onCreate writes
     * nothing for Gif.
     */
    private File currentFile;
    /**
     * Assigned only in the Image and Video branches of onCreate, and read by the Open button.
     */
    private File outputFile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save_media);
        // Binding must come after setContentView, because FileSaveDialog_ViewBinding looks the
        // views up in the inflated layout.
        ButterKnife.bind(this);

        if (mediaType.equalsIgnoreCase("Image")) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // The name has second resolution, so a second save in the same second reuses the name
            // and replaces the earlier file.
            String imageFileName = "IMG_" + timeStamp + ".jpg";

            File appFolder = new File(Environment.getExternalStorageDirectory() + "/" + context.getResources().getString(R.string.app_name) + "/");
            appFolder.mkdirs();
            outputFile = new File(appFolder, imageFileName);

            // Any older file with the same name is deleted before the new one is written.
            if (outputFile.exists())
                outputFile.delete();


            try {
                FileOutputStream out = new FileOutputStream(outputFile);
                // A quality of 100 asks for the least lossy JPEG output.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                // onTick fires every second and does nothing; only onFinish, 3000 ms after start,
                // reveals the buttons and the downloaded status.
                new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        buttonLayout.setVisibility(View.VISIBLE);
                        txtStatus.setText(context.getString(R.string.downloaded));
                    }
                }.start();

            } catch (Exception e) {
                // On any failure, including a null bitmap, the status shows not_saved and the
                // return skips the MediaStore insert; the timer never starts, so the buttons are
                // not revealed here.
                e.printStackTrace();
                txtStatus.setText(context.getString(R.string.not_saved));
                return;
            }

            ContentValues image = new ContentValues();

            // The bucket is appFolder, the file's folder; BUCKET_ID is the hash of its lowercased path.
            String parent = appFolder.toString().toLowerCase();
            String name = appFolder.getName().toLowerCase();

            image.put(MediaStore.Images.ImageColumns.BUCKET_ID, parent.hashCode());
            image.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, name);
            // This is read after the stream is closed, so the size counts all the bytes that were
            // written.
            image.put(MediaStore.Images.ImageColumns.SIZE, outputFile.length());
            image.put(MediaStore.Images.ImageColumns.DATA, outputFile.getAbsolutePath());

            // This adds a row for the saved image to the external images table, using the bucket,
            // size and path values set above.
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

        } else if (mediaType.equalsIgnoreCase("Video")) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // Unlike the image name and MyApplication.createVideoFile, this name has no underscore
            // after VID.
            String videoFileName = "VID" + timeStamp + ".mp4";


            File appFolder = new File(Environment.getExternalStorageDirectory() + "/" + context.getResources().getString(R.string.app_name) + "/");
            appFolder.mkdirs();
            outputFile = new File(appFolder, videoFileName);

            if (outputFile.exists())
                outputFile.delete();


            try {
                FileOutputStream stream = new FileOutputStream(outputFile);
                // A null array raises NullPointerException, which the catch below handles like any
                // other write failure: the status shows not_saved.
                stream.write(byesArray);
                stream.flush();
                stream.close();
                new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        buttonLayout.setVisibility(View.VISIBLE);
                        txtStatus.setText(context.getString(R.string.downloaded));
                    }
                }.start();
            } catch (Exception e) {
                e.printStackTrace();
                txtStatus.setText(context.getString(R.string.not_saved));
                return;
            }

            ContentValues video = new ContentValues();

            // This uses the same bucket derivation as the image branch: the lowercased folder path
            // is hashed for BUCKET_ID.
            String parent = appFolder.toString().toLowerCase();
            String name = appFolder.getName().toLowerCase();

            video.put(MediaStore.Video.VideoColumns.BUCKET_ID, parent.hashCode());
            video.put(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME, name);
            video.put(MediaStore.Video.VideoColumns.SIZE, outputFile.length());
            video.put(MediaStore.Video.VideoColumns.DATA, outputFile.getAbsolutePath());

            // This adds a row for the saved video to the external video table.
            context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video);

        } else {
            // Gif and any other type write nothing, so the status and buttons appear at once,
            // without the timer delay.
            txtStatus.setText(context.getString(R.string.downloaded));
            buttonLayout.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.btnOk, R.id.btnOpen})
    public void onClick(View view) {
        switch (view.getId()) {
            // Ok only closes the dialog; the saved file stays on disk.
            case R.id.btnOk:
                dismiss();
                break;
            case R.id.btnOpen:
                if (mediaType.equalsIgnoreCase("Image")) {

                    Uri contentUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        contentUri = FileProvider.getUriForFile(context, "com.apps.whatsweb.provider", outputFile);
                    } else {
                        contentUri = Uri.fromFile(outputFile);
                    }

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(contentUri, "image/*");
                    // The read grant lets the receiving viewer app open the content Uri without
                    // storage permission of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);

                } else {
                    // Gif opens currentFile, the caller's file, with the image/gif type; onCreate
                    // wrote nothing for this type.
                    if (mediaType.equalsIgnoreCase("Gif")) {
                        Uri contentUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            contentUri = FileProvider.getUriForFile(context, "com.apps.whatsweb.provider", currentFile);
                        } else {
                            contentUri = Uri.fromFile(currentFile);
                        }

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(contentUri, "image/gif");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);

                    } else {
                        Uri contentUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            contentUri = FileProvider.getUriForFile(context, "com.apps.whatsweb.provider", outputFile);
                        } else {
                            contentUri = Uri.parse("file://" + outputFile.getAbsolutePath());
                        }

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(contentUri, "video/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);

                    }
                }
                // After any Open, the viewer has been launched and the dialog closes.
                dismiss();
                break;
        }
    }

    /**
     * The constructor only stores its references; nothing is written until the dialog is shown and
     * onCreate runs.
     */
    public FileSaveDialog(Context context, String mediaType, Bitmap bmp, byte[] byesArray, File currentFile) {
        super(context, R.style.progressDialog);
        this.context = context;
        this.mediaType = mediaType;
        this.bmp = bmp;
        this.byesArray = byesArray;
        this.currentFile = currentFile;
    }

}
