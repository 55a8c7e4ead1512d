/*
 * Lets the user pick an image from any content provider, shows a preview, and sends the whole file
 * base64-encoded to the upload endpoint with the stored token. The select button starts a
 * GET_CONTENT picker. onActivityResult reads the returned Uri fully into memory, fills
 * encodedImage and shows the preview. The upload button passes encodedImage to uploadImage, which
 * shows a blocking progress dialog until Retrofit calls back. On success the server's message
 * appears in a dialog, otherwise in a toast; Up and Back both go to MainActivity.
 */
package com.teltavio.amarearn.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.teltavio.amarearn.R;
import com.teltavio.amarearn.api.ApiInterface;
import com.teltavio.amarearn.api.RetrofitClient;
import com.teltavio.amarearn.common.Common;
import com.teltavio.amarearn.models.UploadPhotoRequest;
import com.teltavio.amarearn.models.UploadPhotoResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets the user pick a profile picture and send it, base64-encoded, to the server.
 */
public class UploadPhoto extends AppCompatActivity {

    /**
     * onActivityResult compares against this code to tell this picker's result apart from any
     * other.
     */
    private static final int PICK_IMAGE = 1;

    ImageView profile_image;
    Button btn_select, btn_upload;
    /**
     * Not cancelable, so the user cannot close it while an upload is pending; both callback paths
     * dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Read once in onCreate from the "userData" preferences under "token". A token stored later is
     * not seen until the activity is created again.
     */
    String token;
    // Base64 (no line breaks) of the picked file's bytes; null until an image is picked.
    String encodedImage;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_photo);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Upload Photo");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        profile_image = findViewById(R.id.profile_image);
        btn_select = findViewById(R.id.btn_select);
        btn_upload = findViewById(R.id.btn_upload);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");

        SharedPreferences preferences = getSharedPreferences("userData", Context.MODE_PRIVATE);
        token = preferences.getString("token", null);
        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);

        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any app offering image content can answer this intent. The result returns
                // through onActivityResult with PICK_IMAGE.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });

        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uploading is only allowed after a successful pick, because encodedImage stays
                // null until onActivityResult encodes one.
                if (encodedImage == null) {
                    Common.showToastMessage("Please select an image first", MDToast.TYPE_INFO, getApplicationContext());
                } else {
                    uploadImage(encodedImage);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and results without a Uri. Any earlier
        // encodedImage and preview stay as they were.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // try-with-resources closes the stream on every path, including the early return and an
        // IOException.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                Common.showToastMessage("Could not read the image", MDToast.TYPE_ERROR, getApplicationContext());
                return;
            }
            // Copies the file in 8192-byte chunks until read returns -1, so the whole file is held
            // in memory. For example, a 3 MB photo becomes about 4 MB of base64 text, since every
            // 3 bytes become 4 characters.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            byte[] bytes = out.toByteArray();
            // NO_WRAP keeps the result on one line, with no line breaks inserted every 76
            // characters.
            encodedImage = Base64.encodeToString(bytes, Base64.NO_WRAP);
            // Decodes the same bytes for the preview. decodeByteArray returns null for formats it
            // cannot read; the preview then falls back to setImageURI, while encodedImage still
            // holds the raw file bytes.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                profile_image.setImageBitmap(bitmap);
            } else {
                profile_image.setImageURI(uri);
            }
        } catch (IOException e) {
            Common.showToastMessage("Could not read the image", MDToast.TYPE_ERROR, getApplicationContext());
        }
    }

    private void uploadImage(String image) {
        progressDialog.show();
        // The header is "bearer " followed by the token. enqueue runs the request off the main
        // thread, and Retrofit on Android delivers onResponse and onFailure on the main thread, so
        // views and dialogs can be touched there.
        apiInterface.submitUploadPhotoRequest("bearer " + token, new UploadPhotoRequest(image)).enqueue(new Callback<UploadPhotoResponse>() {
            @Override
            public void onResponse(Call<UploadPhotoResponse> call, Response<UploadPhotoResponse> response) {
                progressDialog.dismiss();
                // Only HTTP 2xx counts as success; other status codes take the toast branch, and
                // transport errors reach onFailure instead.
                if (response.isSuccessful()) {
                    UploadPhotoResponse uploadPhotoResponse = response.body();
                    // Built on the activity rather than the application context, because a dialog
                    // needs the activity's window.
                    AlertDialog.Builder builder = new AlertDialog.Builder(UploadPhoto.this);
                    builder.setTitle("Info");
                    builder.setMessage(uploadPhotoResponse.getMessage());
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<UploadPhotoResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
