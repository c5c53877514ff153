/*
 * Splash screen that lets the user into the Game activity only after the runtime permissions it
 * checks are granted. onCreate shows the layout and then calls checkPermission. If everything is
 * granted, Game opens after one second; otherwise mCheckPermissions holds the missing permissions
 * and a dialog lists them. That dialog's button requests every permission.
 * onRequestPermissionsResult opens Game when all results are granted, or rebuilds the missing list
 * and shows a denial dialog, whose cancel button closes the splash.
 */
package com.pelronix.qiqijww;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LunchingActivity extends Activity
{
    private static final String TAG = "LunchingActivity";
    /**
     * Missing permissions found by the latest checkPermission call; both dialogs build their text
     * from this list, so checkPermission must run before either dialog is shown.
     */
    private List<PermissionItem> mCheckPermissions = new ArrayList<PermissionItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // When this activity is not the root of its task, other activities already sit below it,
        // so this instance closes instead of running the splash again.
        if(!this.isTaskRoot()){
            finish();
        }else{
            setContentView(R.layout.layout_lunching);

            if(!checkPermission()) {
                showPermissionAlertDialog();
            } else {
                // The Handler is bound to the main thread's looper, so gotoMainActivity runs there
                // after 1000 ms. Returning false lets the Handler's own empty handleMessage run as
                // well.
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        gotoMainActivity();
                        return false;
                    }
                }).sendEmptyMessageDelayed(0, 1000);
            }
        }
    }

    public void gotoMainActivity()
    {
        // NEW_TASK together with CLEAR_TASK empties the current task, this splash included, so
        // pressing Back in Game does not return here.
        Intent intent = new Intent(this, Game.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void requstAllPermission() {
        // Below Android 6.0, permissions are granted at install time, so nothing is requested and
        // no result callback arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // All seven permissions are asked for in one batch, including READ_EXTERNAL_STORAGE
            // and ACCESS_COARSE_LOCATION, which checkPermission does not check.
            String[] perms = new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                           Manifest.permission.READ_PHONE_STATE,
                                           Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                                           Manifest.permission.CAMERA,
                                           Manifest.permission.RECORD_AUDIO};

            // Request code 102 is matched again in onFinishPermission.
            this.requestPermissions(perms, 102/*PERMISSION_REQUEST_CODE*/);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        onFinishPermission(requestCode, grantResults);
    }

    public void onFinishPermission(int requestCode, int[] grantResults)
    {
        // Results for any other request code are ignored.
        if (requestCode == 102/*PERMISSION_REQUEST_CODE*/){
            boolean isAllGranted = true;
            // A single denial, such as CAMERA refused while six others are granted, sets
            // isAllGranted to false. An empty grantResults array counts as all granted.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                }
            }
            if (isAllGranted) {
                gotoMainActivity();
            } else {
                // Running checkPermission again refreshes mCheckPermissions, so the denial dialog
                // lists only the permissions that are still missing.
                checkPermission();

                tryPermissionAlertDialog();
            }
        }
    }

    /**
     * 检查权限
     */
    public boolean checkPermission() {

        boolean isGranted = true;
        // Below Android 6.0, the list is left as it is and true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if(mCheckPermissions != null)
            {
                mCheckPermissions.clear();
            }

            // Each missing permission adds an item with a user-facing label, and the order of
            // these checks is the order the names appear in the dialogs.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                mCheckPermissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储"));
                isGranted = false;
            }
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            {
                mCheckPermissions.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "设备信息"));
                isGranted = false;
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                mCheckPermissions.add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "定位信息"));
                isGranted = false;
            }
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                mCheckPermissions.add(new PermissionItem(Manifest.permission.CAMERA, "相机"));
                isGranted = false;
            }
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                mCheckPermissions.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "麦克风"));
                isGranted = false;
            }
        }

        return isGranted;
    }

    /**
     * 显示提示信息
     */
    private void showPermissionAlertDialog() {
        String alertTitle = getString(R.string.permission_dialog_title);

        // The message template takes only the app name as its format argument; the permission
        // names are appended after the formatted text.
        String msg = String.format(getString(R.string.permission_dialog_msg), getString(R.string.app_name));
        // Every name except the last is added with a ", " separator and the last is added bare, so
        // two missing items A and B give "A, B".
        for (int i = 0; i < mCheckPermissions.size() - 1; i++) {
            msg += mCheckPermissions.get(i).PermissionName + ", ";
        }
        msg += mCheckPermissions.get(mCheckPermissions.size() - 1).PermissionName;

        // Passing null as the cancel text leaves out the negative button, so the first dialog
        // offers only the request option.
        showAlertDialog(alertTitle, msg, null, getString(R.string.permission_btn_next));
    }

    /**
     * 显示拒绝后提示信息
     */
    private void tryPermissionAlertDialog() {
        String alertTitle = getString(R.string.permission_dialog_title);

        String permissionStr = "";
        for (int i = 0; i < mCheckPermissions.size() - 1; i++)
        {
            permissionStr += mCheckPermissions.get(i).PermissionName + ", ";
        }
        permissionStr += mCheckPermissions.get(mCheckPermissions.size() - 1).PermissionName;

        // In this template, the joined names are the first format argument and the app name is the
        // second.
        String msg = String.format(getString(R.string.permission_denied), permissionStr, getString(R.string.app_name));
        showAlertDialog(alertTitle, msg, getString(R.string.permission_cancel), getString(R.string.permission_btn_next));
    }

    /*
    *   确认提示框
    */
    private void showAlertDialog(String title, String msg, String cancelTxt, String PosTxt)
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        alertDialog.setTitle(title);
        alertDialog.setMessage(msg);
        // The dialog is not cancelable, so Back or a tap outside cannot close it; the user must
        // press one of its buttons.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(PosTxt, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Requesting again sends the outcome back through onRequestPermissionsResult,
                // which either opens Game or shows the denial dialog once more.
                requstAllPermission();
            }
        });

        if(cancelTxt != null)
        {
            alertDialog.setNegativeButton(cancelTxt, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                    // Closes the splash without opening Game.
                    finish();
                }
            });
        }

        alertDialog.create();

        // 构建一个TextView，代码中修改风格
        TextView tvTitle = new TextView(this);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(10, 0, 0, 0);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setText(title);
        tvTitle.setTextSize(22);
        // The custom title view, centred and black at size 22, replaces the plain title text; show
        // then builds the dialog and displays it.
        alertDialog.setCustomTitle(tvTitle);

        alertDialog.show();
    }
}
