/*
 * Runs an action that needs the camera permission, or asks for that permission first.
 */
package com.torneza.shop.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.torneza.shop.App;

/**
 * 权限：已授权时直接回调，否则向当前界面申请（授权后再次点击即可）
 */
public class PermissionHelper {

    /**
     * Callback for the case where the permission is already held when requestCamera is called.
     */
    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }

    public static void requestCamera(OnPermissionGrantedListener listener) {
        // The check uses the application context from App.getContext(), since permission state
        // does not depend on which screen is shown.
        if (ContextCompat.checkSelfPermission(App.getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted();
        } else {
            // Request code 1 and no stored listener: the grant result is not routed back here, so
            // the listener runs only on a later call made after the permission is granted.
            ActivityCompat.requestPermissions(App.getCurrentActivity(), new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

}
