package photos.share;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.internal.Utility;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Methods to upload a photo.
 */
@com.facebook.internal.instrument.crashshield.AutoHandleExceptions
public abstract class Photos {

    private static final String PHOTOS_EDGE = "me/photos";

    /**
     * Uploads a Bitmap
     *
     * @param caption       The user generated caption for the photo.
     * @param image         A Bitmap representing the photo to upload.
     * @param params        A Bundle of optional parameters.
     * @param callback      A callback for the response to the request.
     */
    public static void uploadPhoto(
            String caption,
            Bitmap image,
            Bundle params,
            GraphRequest.Callback callback) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        GraphRequest.newUploadPhotoRequest(
                accessToken,
                PHOTOS_EDGE,
                image,
                caption,
                params,
                callback).executeAsync();
    }

    /**
     * Uploads an image File.
     *
     * @param caption       The user generated caption for the photo.
     * @param file  A File respresenting the photo to upload.
     * @param params        A Bundle of optional parameters.
     * @param callback      A callback for the response to the request.
     */
    public static void uploadPhoto(
            String caption,
            File file,
            Bundle params,
            GraphRequest.Callback callback)
            throws FileNotFoundException {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        GraphRequest.newUploadPhotoRequest(
                accessToken,
                PHOTOS_EDGE,
                file,
                caption,
                params,
                callback).executeAsync();
    }

    /**
     * Uploads a photo from a URL
     *
     * @param caption The user generated caption for the photo.
     * @param imageUrl URL of the photo we are uploading.
     * @param params A Bundle of optional parameters.
     * @param callback A callback for the response to the request.
     */
    public static void uploadPhoto(
            String caption,
            Uri imageUrl,
            Bundle params,
            GraphRequest.Callback callback)
            throws FileNotFoundException {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        if (Utility.isFileUri(imageUrl) || Utility.isContentUri(imageUrl)) {
            GraphRequest.newUploadPhotoRequest(
                    accessToken,
                    PHOTOS_EDGE,
                    imageUrl,
                    caption,
                    params,
                    callback).executeAsync();
        } else {
            Bundle requestParams = new Bundle();
            if (params != null) {
                requestParams.putAll(params);
            }
            requestParams.putString("url", imageUrl.toString());
            if (caption != null && !caption.isEmpty()) {
                requestParams.putString("caption", caption);
            }
            new GraphRequest(
                    accessToken,
                    PHOTOS_EDGE,
                    requestParams,
                    HttpMethod.POST,
                    callback).executeAsync();
        }
    }
}
