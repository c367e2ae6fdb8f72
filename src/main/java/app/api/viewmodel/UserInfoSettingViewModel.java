/*
 * Handles the profile-settings image flow. pickImage either opens the system content picker for
 * images with request code 2 or routes a storage-and-camera permission request under code 1000, so
 * the settings activity's result handling has to match both codes. When the helper finds every
 * permission already held, the code notifies the host's permission callbacks itself and runs the
 * host's methods annotated with AfterPermissionGranted for code 1000. decodeSampledBitmap loads a
 * chosen file at a reduced sample size derived from a 300 by 300 target.
 */
package app.api.viewmodel;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.main.menu.view.UserInfoSettingActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.base.UserInfoViewModel;
import kotlin.jvm.internal.Intrinsics;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

public final class UserInfoSettingViewModel extends UserInfoViewModel{
    /**
     * Opens the content picker only when all three permissions pass EasyPermissions.hasPermissions; otherwise it goes through
     * permissionHelper with request code 1000.
     */
    public final void pickImage(UserInfoSettingActivity settingActivity) {
        Intrinsics.checkNotNullParameter(settingActivity, "settingActivity");
        String readExternalStorage = "android.permission.READ_EXTERNAL_STORAGE";
        String writeExternalStorage = "android.permission.WRITE_EXTERNAL_STORAGE";
        String camera = "android.permission.CAMERA";
        // All three permissions must be held, each checked separately; if any one is missing, the
        // request path below runs instead.
        if (EasyPermissions.hasPermissions(settingActivity, readExternalStorage) && EasyPermissions.hasPermissions(settingActivity, writeExternalStorage) && EasyPermissions.hasPermissions(settingActivity, camera)) {
            if (EasyPermissions.hasPermissions(settingActivity, readExternalStorage) && EasyPermissions.hasPermissions(settingActivity, writeExternalStorage) && EasyPermissions.hasPermissions(settingActivity, camera)) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                // Request code 2 identifies this picker result when it comes back to the activity.
                settingActivity.startActivityForResult(intent, 2);

            } else {
                Toast.makeText(settingActivity, settingActivity.getString(R.string.no_requestPermissions), Toast.LENGTH_SHORT).show();
            }
        } else {
            String rationale = settingActivity.getString(R.string.require_photo_permissions);
            // The same three permission strings, ordered write, read, camera, are used for both
            // the direct grant dispatch and the request.
            String[] permissions = new String[]{writeExternalStorage, readExternalStorage, camera};

            // The helper wraps the activity as its host; its context is used for the grant check,
            // and its host receives the callbacks.
            PermissionHelper permissionHelper = PermissionHelper.newInstance(settingActivity);
            if (EasyPermissions.hasPermissions(permissionHelper.getContext(), permissions)) {
                // Everything is already granted: report every permission as granted to the host
                int[] grantResults = new int[permissions.length];
                for (int index = 0; index < permissions.length; ++index) {
                    grantResults[index] = PackageManager.PERMISSION_GRANTED;
                }

                // Only the host is notified, and it is treated as a callback receiver only if it
                // implements PermissionCallbacks.
                Object[] receivers = new Object[]{permissionHelper.getHost()};
                ArrayList<String> granted = new ArrayList<>();
                ArrayList<String> denied = new ArrayList<>();

                // Splits the permissions by their result into the granted and denied lists that
                // onPermissionsGranted and onPermissionsDenied receive.
                for (int index = 0; index < permissions.length; ++index) {
                    String permission = permissions[index];
                    if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        granted.add(permission);
                    } else {
                        denied.add(permission);
                    }
                }

                for (Object object : receivers) {
                    if (!granted.isEmpty() && object instanceof EasyPermissions.PermissionCallbacks) {
                        ((EasyPermissions.PermissionCallbacks) object).onPermissionsGranted(1000, granted);

                    }
                    if (!denied.isEmpty() && object instanceof EasyPermissions.PermissionCallbacks) {
                        ((EasyPermissions.PermissionCallbacks) object).onPermissionsDenied(1000, denied);

                    }
                    // Annotated methods run only when at least one permission was granted and none
                    // was denied.
                    if (!granted.isEmpty() && denied.isEmpty()) {
                        Class clazz = object.getClass();
                        boolean hasViews;
                        // A host whose class name ends with an underscore and which implements
                        // AndroidAnnotations' HasViews is treated as generated, so the search
                        // starts at its superclass; if HasViews is not on the classpath, the host
                        // is treated as ordinary.
                        if (object.getClass().getSimpleName().endsWith("_")) {
                            try {
                                Class hasViewsClass = Class.forName("org.androidannotations.api.view.HasViews");
                                hasViews = hasViewsClass.isInstance(object);
                            } catch (ClassNotFoundException exception) {
                                hasViews = false;
                            }
                        } else {
                            hasViews = false;
                        }

                        if (hasViews) {
                            clazz = clazz.getSuperclass();
                        }

                        // Run the methods annotated for request code 1000
                        while (clazz != null) {
                            // Each pass scans one class's declared methods, then moves to its
                            // superclass until getSuperclass returns null, so annotated methods
                            // declared in superclasses run too.
                            Method[] declaredMethods = clazz.getDeclaredMethods();
                            int methodsLength = declaredMethods.length;

                            for (int j = 0; j < methodsLength; ++j) {
                                Method method = declaredMethods[j];
                                AfterPermissionGranted annotation = method.getAnnotation(AfterPermissionGranted.class);
                                // Only methods whose AfterPermissionGranted value equals 1000, the
                                // code used for the request, are run; a matching method with any
                                // parameters raises a RuntimeException instead.
                                if (annotation != null && annotation.value() == 1000) {
                                    int parameterCount = method.getParameterTypes().length;
                                    if (parameterCount > 0) {
                                        throw new RuntimeException(new StringBuilder("Cannot execute method ").append(method.getName()).append(" because it is non-void method and/or has input parameters.").toString());
                                    }

                                    try {
                                        if (!method.isAccessible()) {
                                            // setAccessible lets private annotated methods be
                                            // invoked.
                                            method.setAccessible(true);
                                        }

                                        // Invoked with no arguments on the host itself.
                                        method.invoke(object);
                                    } catch (InvocationTargetException | IllegalAccessException exception) {
                                    }
                                }
                            }

                            clazz = clazz.getSuperclass();
                        }
                    }

                }

            } else {
                boolean isRationaleRequired = false;

                // The loop stops at the first permission for which
                // shouldShowRequestPermissionRationale returns true; only in that case is the
                // rationale text used.
                for (String rationalePermission : permissions) {
                    if (permissionHelper.shouldShowRequestPermissionRationale(rationalePermission)) {
                        isRationaleRequired = true;
                        break;
                    }
                }

                if (isRationaleRequired) {
                    // Shows the rationale with OK and Cancel button labels before the system
                    // request, under request code 1000.
                    permissionHelper.requestPermissions(rationale, settingActivity.getString(android.R.string.ok), settingActivity.getString(android.R.string.cancel), -1, 1000, permissions);
                } else {
                    // Without a rationale, the system permission dialog is requested straight away
                    // with the same code 1000.
                    permissionHelper.directRequestPermissions(1000, permissions);
                }
            }

        }
    }


    /**
     * Decodes the file twice: first only its bounds, then its pixels at the chosen sample size.
     */
    public final Bitmap decodeSampledBitmap(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills outHeight and outWidth without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        int reqHeight = 300;
        int reqWidth = 300;
        // An image at most 300 pixels in both directions keeps sample size 1, that is, full
        // resolution.
        if (height > reqHeight || width > reqWidth) {
            float heightScale = (float) height / (float) reqHeight;
            if (Float.isNaN(heightScale)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            // Each ratio is rounded to the nearest integer. For example, an image 1200 high and
            // 900 wide gives ratios 4 and 3 and sample size 3, while one 450 high and 200 wide
            // gives 2 and 1 and sample size 1.
            int heightRatio = Math.round(heightScale);
            float widthScale = (float) width / (float) reqWidth;
            if (Float.isNaN(widthScale)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            int widthRatio = Math.round(widthScale);
            //僅縮小 不放大
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        // inJustDecodeBounds must be cleared, or the second decode would again return no bitmap.
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap result = BitmapFactory.decodeFile(filePath, options);
        // null when the file cannot be read or decoded as an image
        if (result == null) return null;
        Intrinsics.checkNotNullExpressionValue(result, "BitmapFactory.decodeFile(filePath, options)");
        return result;
    }
}
