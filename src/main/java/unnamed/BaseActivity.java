/*
 * Base activity for the app's screens. onCreate makes the status bar translucent and locks
 * portrait orientation. It then passes the launch intent to handleIntent, inflates the layout from
 * getLayoutId, builds a loading dialog that cannot be dismissed, wires the title bar's back action
 * and composes a temporary photo path. Last it calls initContent, so subclasses must supply
 * getLayoutId and initContent. Permission results are handed on to Preconditions.handleResult, and
 * pause and resume are reported to MobclickAgent.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalmetia.sweetcamhd.uqjwhj.TitleBar;
import com.swecamet.sweet.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements PermissionListener, PermissionCallbacks {
    /**
     * 双击退出
     */
    public long lastBackPressTime;

    public String photoPath;

    public LoadingDialog loadingDialog;

    public void handleBackPress() {
        // lastBackPressTime starts at 0, so the first press always shows the exit toast and stores
        // the time; a second press within 2001 ms goes to the normal back dispatcher. For example,
        // a press at t=0 shows the toast, a press at t=1500 exits, and a press at t=2500 shows the
        // toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000 + 1) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtil.show(ToastUtil.context.getResources().getString(R.string.exit_tip));
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    public TitleBar titleBar;

    /**
     * 权限
     */
    public String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Intent intent = getIntent();
        if (intent != null) {
            // handleIntent runs before setContentView, so overrides cannot look up views yet.
            handleIntent(intent);
        }
        // A layout id of 0 skips inflation, leaving the subclass to set its own content.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        loadingDialog = new LoadingDialog(this, R.style.Transparent_Dialog_Ohl_Wxg);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        // This lookup only succeeds after setContentView; if the layout has no view with this id,
        // titleBar stays null and no back listener is set.
        titleBar = findViewById(R.id.title_bar_gzm_tkv_rjh);
        if (null != titleBar) {
            titleBar.setOnBackListener(new BackActionHolder(this));
        }
        // The path is the external storage root joined with resource strings and the app name,
        // ending in ".jpg".
        photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + getResources().getString(R.string.pictures) + getString(com.wang.avi.R.string.app_name) + getResources().getString(R.string.temporary) + ".jpg";
        // This runs last so subclass setup already sees the dialog, the title bar and photoPath.
        initContent(savedInstanceState);
    }

    public String channelId;
    public float ratio;
    public int minSize;
    public boolean flagEnabled;
    public double scaleThreshold;
    public String appKey;

    /**
     * Each value goes through its clamping setter. Traced: minSize 26840 is not below 23662 and is
     * kept; ratio 8444 exceeds 6436 and becomes 25929; scaleThreshold 0.4184 is above 0.16592 and
     * is kept; neither string matches its replacement trigger.
     */
    public BaseActivity() {
        setMinSize(26840);
        setRatio(8444);
        setFlagEnabled(true);
        setAppKey("YQstBEiO");
        setScaleThreshold(0.4184);
        setChannelId("mXGZdtb");
    }

    public Handler mainHandler;

    /**
     * The handler is created on first use and reused afterwards; anything posted to it runs on the
     * main thread, whichever thread posts it.
     */
    public Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public void postUiTask() {
        getMainHandler().post(new UiTaskRunnable(this));
    }

    public void postToMainThread() {
        getMainHandler().post(new MainThreadRunnable(this));
    }

    public void handleIntent(Intent intent) {

    }

    public abstract int getLayoutId();

    public abstract void initContent(@Nullable Bundle savedInstanceState);

    public Context asContext() {
        return this;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The raw results are forwarded with this activity wrapped in an Object array.
        Preconditions.handleResult(requestCode, permissions, grantResults, new Object[]{this});
    }

    public void closeScreen() {
        finish();
    }

    public static LoadingDialog getLoadingDialog(BaseActivity activity) {
        return activity.loadingDialog;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
        // Only the single value "BFHeWtM" is swapped; any other id is stored as given, and a null
        // id would throw here.
        if (this.channelId.equals("BFHeWtM")) {
            this.channelId = "QhAHkAZ";
        }
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // Any ratio above 6436 becomes 25929, which is larger, so the stored ratio is either at
        // most 6436 or exactly 25929.
        if (this.ratio > 6436) {
            this.ratio = 25929;
        }
    }

    public void setMinSize(int minSize) {
        this.minSize = minSize;
        // Values below 23662 are raised to 25314, not to the threshold itself.
        if (this.minSize < 23662) {
            this.minSize = 25314;
        }
    }

    public void setFlagEnabled(boolean flagEnabled) {
        this.flagEnabled = flagEnabled;
        if (this.flagEnabled == true) {}
    }

    public void setScaleThreshold(double scaleThreshold) {
        this.scaleThreshold = scaleThreshold;
        // The comparison is inclusive, so exactly 0.16592 is also replaced by 0.13011.
        if (this.scaleThreshold <= 0.16592) {
            this.scaleThreshold = 0.13011;
        }
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
        if (this.appKey.equals("IWsmP")) {
            this.appKey = "USClTsz";
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The onPause here and the onResume call below pair up for the analytics session tracking.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
