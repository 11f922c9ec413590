/*
 * Builds loading dialogs and short toasts for an Activity, and skips showing either once the
 * Activity is finishing, or destroyed on API 17 and later. createLoadingDialog lays out an
 * indeterminate spinner and a weighted text label in a horizontal, rounded, colored container and
 * sets it as the dialog content. It then sets the window width to DimenUtils.dpToPx(activity, 280)
 * and makes the window background transparent, so only the rounded container is visible. The
 * dialog is returned whether or not it was shown, and the caller must dismiss it.
 */
package app.util5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import codec.StringDecoder;

/**
 * UI 工具类
 */
public class UiUtils {

    /**
     * 创建加载弹窗
     *
     * @param activity 当前 Activity
     * @return 创建的 Dialog 对象
     */
    @SuppressLint("")
    public static Dialog createLoadingDialog(Activity activity) {
        Dialog loadingDialog = new Dialog(activity);
        LinearLayout loadingContainer = new LinearLayout(activity);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        loadingContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The zero margins leave the full-width container flush with the dialog content area.
        containerParams.setMargins(
                0,
                0,
                0,
                0
        );
        loadingContainer.setLayoutParams(containerParams);
        // setPadding takes raw pixels, not dp, so this spacing looks smaller on denser screens;
        // the 8 px corner radius below works the same way.
        loadingContainer.setPadding(
                16,
                20,
                16,
                20
        );

        // 设置容器背景
        GradientDrawable containerBg = new GradientDrawable();
        containerBg.setCornerRadius(8.0f);
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a
        // recognised color format, which aborts dialog creation.
        containerBg.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, "")));
        loadingContainer.setBackground(containerBg);

        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(true);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        progressBar.setLayoutParams(progressParams);

        TextView loadingText = new TextView(activity);
        // A weight of 1.0 gives the label all the horizontal space left after the spinner, and the
        // 24 px left margin separates the two.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f // weight
        );
        textParams.gravity = Gravity.CENTER_VERTICAL;
        textParams.leftMargin = 24;
        loadingText.setLayoutParams(textParams);
        loadingText.setText(StringDecoder.decode(new byte[]{}, ""));

        // 添加控件到容器
        loadingContainer.addView(progressBar);
        loadingContainer.addView(loadingText);

        // 设置对话框内容
        loadingDialog.setContentView(loadingContainer);

        // 设置对话框窗口属性
        Window dialogWindow = loadingDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The container's MATCH_PARENT width then fills this fixed window width.
        layoutParams.width = DimenUtils.dpToPx(activity, 280);
        dialogWindow.setAttributes(layoutParams);

        // 设置对话框背景透明
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Activity 仍然有效时才显示对话框
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Activity.isDestroyed exists only from API 17, so older versions check isFinishing
            // alone; showing a dialog on a dead Activity can throw a BadTokenException.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                loadingDialog.show();
            }
        } else {
            if (!activity.isFinishing()) {
                loadingDialog.show();
            }
        }

        // The dialog is returned even if it was not shown.
        return loadingDialog;
    }

    /**
     * 显示 Toast 提示
     *
     * @param activity Activity 实例
     * @param message  提示消息
     */
    public static void showToast(Activity activity, String message) {
        // This uses the same version-dependent lifecycle guard as the dialog, and returns early
        // without showing a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        } else {
            if (activity.isFinishing()) {
                return;
            }
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
