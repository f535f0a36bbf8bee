package plugin.bridge;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {
    /**
     * Setting the light style adds this flag to the decor view's system UI flags. Clearing it
     * removes only this bit and keeps the rest.
     */
    public static void setLightStatusBar(Activity activity, boolean isLight) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        if (isLight) {
            // 设置白底黑字
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // 清除白底黑字状态
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
    
    // 开启透明状态栏
    public static void setTranslucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // This flag is only ever added. Nothing in this class clears it.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    
}
