/*
 * Lets the user pick photos from device albums in a three-column grid and switch albums through a
 * sliding panel. It can also shoot a new photo with the system camera, then passes the choice on.
 * Selections live in the shared static PhotoSelection.selected list, which the done button reads
 * and onDestroy clears. startType, read from the launch intent, picks the outcome: 0 opens
 * targetClassName with the whole list, 1 opens it with the first path, and 2 returns the first
 * path as this activity's result. Modes 1 and 2 also limit picking to one photo. Album loading
 * waits for storage permission. A camera shot goes to a file made by createCameraFile, and its
 * result comes back to onActivityResult under request code 2.
 */
package com.zalmetia.sweetcamhd.cpnpvk;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.app.sweetcamhd.model.PhotoBean;
import com.swecamet.sweet.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumAdapter;
import unnamed.AlbumAnimatorListener;
import unnamed.AlbumItemClickListener;
import unnamed.BaseActivity;
import unnamed.MediaScanCompleteListener;
import unnamed.MediaScanner;
import unnamed.PhotoAdapter;
import unnamed.PhotoItemClickListener;
import unnamed.PhotoSelection;
import unnamed.PhotosActivityHolder;
import unnamed.Preconditions;
import unnamed.ToastUtil;

/**
 * 这个类用于拍照
 * <p>
 * 在这个类定义获取设备中的相册文件，并且展示选择的界面，需要相机权限；
 */
public class KlqIuxPhotosActivity extends BaseActivity implements View.OnClickListener {

    /**
     * startType 区分启动{@link KlqIuxPhotosActivity}是用来返回图片的路径还是跳转到其他Activity，默认为0
     * targetClassName 在startType为0或1的情况下， 即是需要启动其他Activity， 选择图片后所需要启动的Activity类名
     */
    public int startType;
    public String targetClassName;

    public TextView selectAlbumText;
    public RelativeLayout albumRootLayout;
    public RecyclerView photoRecycler;
    public RecyclerView albumRecycler;
    public TextView doneButton;
    public LinearLayout bottomLayout;

    /**
     * Both are created in initPhotoList, so they stay null until storage permission is held; the
     * callback is what scanAsync is given.
     */
    public MediaScanner mediaScanner;
    public MediaScanner.MediaScanCallback scanCallback;

    public PhotoAdapter photoAdapter;
    public AlbumAdapter albumAdapter;

    /**
     * Upper limit shown in the done button's text next to the selected count. It is 9 by default
     * and set to 1 by initPhotoList for startType 1 and 2.
     */
    public int maxCount = 9;

    /**
     * Each value goes through its setter's check. 0.317, 61, "DrpJO" and 3897 pass theirs and are
     * kept, while duration 17162 is below 26639 and becomes 27098.
     */
    public KlqIuxPhotosActivity() {
        setThreshold(0.317);
        setDelay(61L);
        setLabel("DrpJO");
        setScale(3897.0f);
        setDuration(17162L);
    }

    /**
     * The extras use the keys read back in handleIntent. Request code 10 is what the launching
     * activity sees in its own onActivityResult, where startType 2 delivers the chosen path.
     */
    public static void launch(Activity activity, int startType, String targetClassName) {
        Intent starter = new Intent(activity, KlqIuxPhotosActivity.class);
        starter.putExtra("KLQ_IUX_STARTTYPE", startType);
        starter.putExtra("KLQ_IUX_CLASSNAME", targetClassName);
        activity.startActivityForResult(starter, 10);
    }

    /**
     * These static accessors let code holding an activity reference reach its fields. The scanner,
     * callback and adapters return null until initPhotoList has run, and the views return null
     * until initContent has run.
     */
    public static MediaScanner getMediaScanner(KlqIuxPhotosActivity activity) {
        return activity.mediaScanner;
    }

    public static AlbumAdapter getAlbumAdapter(KlqIuxPhotosActivity activity) {
        return activity.albumAdapter;
    }

    public static TextView getSelectAlbumText(KlqIuxPhotosActivity activity) {
        return activity.selectAlbumText;
    }

    public static RelativeLayout getAlbumRootLayout(KlqIuxPhotosActivity activity) {
        return activity.albumRootLayout;
    }

    public static PhotoAdapter getPhotoAdapter(KlqIuxPhotosActivity activity) {
        return activity.photoAdapter;
    }

    public static MediaScanner.MediaScanCallback getScanCallback(KlqIuxPhotosActivity activity) {
        return activity.scanCallback;
    }

    public static void hideDoneButtonOf(KlqIuxPhotosActivity activity) {
        activity.hideDoneButton();
    }

    public static void animateAlbumOf(KlqIuxPhotosActivity activity, boolean isShow) {
        activity.animateAlbum(isShow);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photos_klq_iux;
    }

    @Override
    public void handleIntent(Intent intent) {
        // When the extra is absent, startType keeps its current value, 0 on a fresh instance, and
        // targetClassName becomes null.
        startType = intent.getIntExtra("KLQ_IUX_STARTTYPE", startType);
        targetClassName = intent.getStringExtra("KLQ_IUX_CLASSNAME");
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        titleBar.setTitle(getString(R.string.select_photos));
        titleBar.showBackButton();
        //页面控件获取与监听，以及相册图片获取初始化
        photoRecycler = findViewById(R.id.rv_photos_klq_iux);
        doneButton = findViewById(R.id.tv_done_rdn_klq_iux);
        albumRecycler = findViewById(R.id.rv_album_items_klq_iux);
        albumRootLayout = findViewById(R.id.rl_root_layout_album_items_klq_iux);
        bottomLayout = findViewById(R.id.ll_bottom_klq_iux);
        selectAlbumText = findViewById(R.id.tv_select_album_klq_iux);
        findViewById(R.id.tv_done_rdn_klq_iux).setOnClickListener(this);
        findViewById(R.id.tv_select_album_klq_iux).setOnClickListener(this);
        findViewById(R.id.iv_select_album_klq_iux).setOnClickListener(this);
        findViewById(R.id.rl_root_layout_album_items_klq_iux).setOnClickListener(this);
        findViewById(R.id.tv_clear_klq_iux).setOnClickListener(this);
        findViewById(R.id.fab_camera_klq_iux).setOnClickListener(this);
        // The list is built only once storage permission is held; otherwise onPermissionsGranted
        // builds it after the user grants the request.
        if (!Preconditions.hasPermissions(this, storagePermissions)) {
            Preconditions.requestPermissions(this, getString(R.string.permission_storage_tip), 1, storagePermissions);
        } else {
            initPhotoList();
        }
    }

    /**
     * 相册列表初始化
     */
    public final void initPhotoList() {
        // After postUiTask, change animations are turned off, so an item notified as changed is
        // redrawn in place instead of cross-fading.
        postUiTask();
        ((SimpleItemAnimator) photoRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        photoRecycler.setLayoutManager(new GridLayoutManager(asContext(), 3));
        // Both adapters start with empty lists; this method adds no items to them itself.
        photoAdapter = new PhotoAdapter(new ArrayList<>(), this);
        photoAdapter.onItemClickListener = new PhotoItemClickListener(this);
        photoRecycler.setAdapter(photoAdapter);
        albumAdapter = new AlbumAdapter(new ArrayList<>(), this);
        albumRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        albumRecycler.setAdapter(albumAdapter);
        albumAdapter.onItemClickListener = new AlbumItemClickListener(this);
        mediaScanner = new MediaScanner();
        scanCallback = new PhotosActivityHolder(this);
        // The scan runs on mediaScanner.scanThread, which onDestroy interrupts if it is still
        // alive.
        mediaScanner.scanAsync(this, scanCallback);
        // Modes 1 and 2 pass on a single path, so the adapter switches to single pick and the
        // limit drops from 9 to 1.
        if (startType == 1 || startType == 2) {
            photoAdapter.singlePick = true;
            maxCount = 1;
        }
    }

    /**
     * Both sets are built together on the first animateAlbum call and reused afterwards.
     */
    public AnimatorSet hideAnimator;

    public AnimatorSet showAnimator;

    /**
     * Show or hide album and it's animator.
     *
     * @param isShow show.
     */
    public final void animateAlbum(boolean isShow) {
        // Only showAnimator is checked because both sets are created in this one block. The slide
        // distance is bottomLayout.getTop() read at that first call. If it were 1200 px, the list
        // would slide between 0 and 1200 for the life of the activity, and later layout changes
        // would not update it. The fades keep the default duration, while the slides use 200 and
        // 300 ms.
        if (showAnimator == null) {
            ObjectAnimator hideSlideAnimator = ObjectAnimator.ofFloat(albumRecycler, getString(R.string.translationY), 0, bottomLayout.getTop());
            ObjectAnimator hideFadeAnimator = ObjectAnimator.ofFloat(albumRootLayout, getString(R.string.alpha), 1, 0);
            hideSlideAnimator.setDuration(200);
            hideAnimator = new AnimatorSet();
            hideAnimator.addListener(new AlbumAnimatorListener(this));
            hideAnimator.setInterpolator(new AccelerateInterpolator());
            hideAnimator.play(hideSlideAnimator).with(hideFadeAnimator);
            ObjectAnimator showSlideAnimator = ObjectAnimator.ofFloat(albumRecycler, getString(R.string.translationY), bottomLayout.getTop(), 0);
            ObjectAnimator showFadeAnimator = ObjectAnimator.ofFloat(albumRootLayout, getString(R.string.alpha), 0, 1);
            showSlideAnimator.setDuration(300);
            showAnimator = new AnimatorSet();
            showAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            showAnimator.play(showSlideAnimator).with(showFadeAnimator);
        }
        if (isShow) {
            // The root is made visible before the show animation so the fade-in can be seen. This
            // method never sets it back to GONE on the hide path.
            albumRootLayout.setVisibility(View.VISIBLE);
            showAnimator.start();
        } else {
            hideAnimator.start();
        }
    }

    /**
     * The text is refreshed on every call; for example, 2 selected with maxCount 9 passes 2 and 9
     * to the format. The pop-in animation plays only when the button was GONE, so repeated calls
     * just update the count.
     */
    public static void showDoneButton(KlqIuxPhotosActivity activity) {
        activity.doneButton.setText(activity.getString(R.string.selector_action_done_easy_photos, PhotoSelection.getSelectedCount(), activity.maxCount));
        if (activity.doneButton.getVisibility() == View.GONE) {
            activity.doneButton.setVisibility(View.VISIBLE);
            ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1);
            animation.setDuration(200);
            activity.doneButton.startAnimation(animation);
        }
    }

    /**
     * Unlike showDoneButton, this always plays the shrink animation and sets GONE, even when the
     * button is already hidden; the text still gets the current count.
     */
    public final void hideDoneButton() {
        doneButton.setText(getString(R.string.selector_action_done_easy_photos, PhotoSelection.getSelectedCount(), maxCount));
        ScaleAnimation animation = new ScaleAnimation(1, 0, 1, 0);
        animation.setDuration(200);
        doneButton.startAnimation(animation);
        doneButton.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Request code 2 is the capture sent by dispatchCameraIntent; cameraFile must still
            // hold the file made by createCameraFile.
            if (resultCode == RESULT_OK) {
                if (requestCode == 2) {
                    // Registering the file with the media store and scrolling the grid to the top
                    // happen before the metadata reads.
                    scanFile(this, cameraFile.getAbsolutePath());
                    photoRecycler.scrollToPosition(0);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decoding bounds only fills outWidth, outHeight and outMimeType without
                    // loading pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(cameraFile.getAbsolutePath(), options);
                    // 读取媒体时长，读取失败时为0
                    long mediaDuration;
                    MediaMetadataRetriever retriever = null;
                    try {
                        retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(cameraFile.getAbsolutePath());
                        // extractMetadata can return null, in which case parseLong throws and the
                        // catch sets 0. The retriever is released on both paths.
                        mediaDuration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    } catch (Exception e) {
                        mediaDuration = 0L;
                    } finally {
                        if (retriever != null) {
                            retriever.release();
                        }
                    }
                    // lastModified is in milliseconds and is divided down to whole seconds, so
                    // 5432 ms becomes 5.
                    PhotoBean media = new PhotoBean(cameraFile.getName(), cameraFile.getAbsolutePath(),
                            cameraFile.lastModified() / 1000, options.outWidth, options.outHeight, cameraFile.length(),
                            mediaDuration, options.outMimeType);
                    // Single-pick modes drop any earlier choice so the new photo is the only
                    // entry; mode 0 appends it to the existing selection.
                    if (startType == 1 || startType == 2) {
                        PhotoSelection.selected.clear();
                    }
                    PhotoSelection.selected.add(media);
                }
            } else if (resultCode == RESULT_CANCELED) {
                if (requestCode == 2) {
                    // On cancel, the empty file that createCameraFile made beforehand is deleted.
                    cameraFile.delete();
                }
            }
        } catch (Throwable t) {
            // Any throwable, checked or not, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(t);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_camera_klq_iux: { //点击相机图标拍摄图片
                // The camera permission request also uses code 1; onPermissionsGranted tells the
                // two requests apart by permission name, not by code.
                if (!Preconditions.hasPermissions(this, cameraPermissions)) {
                    Preconditions.requestPermissions(this, getString(R.string.permission_camera_tip), 1, cameraPermissions);
                    return;
                }
                createCameraFile();
                break;
            }
            case R.id.tv_select_album_klq_iux://选择图库
            // Shows the album panel when its root is GONE and hides it otherwise.
            case R.id.iv_select_album_klq_iux: {
                //选择相册文件
                animateAlbum(albumRootLayout.getVisibility() == View.GONE);
                break;
            }
            case R.id.tv_done_rdn_klq_iux: {
                // Every branch reads PhotoSelection.selected, and modes 1 and 2 need at least one
                // item because they read index 0. If targetClassName does not resolve to a class,
                // the stack trace is printed and the screen stays open.
                if (startType == 0) {
                    try {
                        Intent intent = new Intent(asContext(), Class.forName(targetClassName));
                        intent.putExtra("WPS_DJH_PUZZLE_FILES", PhotoSelection.selected);
                        startActivity(intent);
                        finish();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (startType == 1) {
                    try {
                        Intent intent = new Intent(asContext(), Class.forName(targetClassName));
                        intent.putExtra("KLQ_IUX_IMAGEPATH", PhotoSelection.selected.get(0).url);
                        startActivity(intent);
                        finish();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (startType == 2) {
                    // Mode 2 returns the path to the caller of launch under a key taken from a
                    // string resource.
                    Intent intent = new Intent();
                    intent.putExtra(getString(R.string.changeImagePath), PhotoSelection.selected.get(0).url);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            }
            // A tap on the album root layout itself closes the panel.
            case R.id.rl_root_layout_album_items_klq_iux: {
                animateAlbum(false);
                break;
            }
            case R.id.tv_clear_klq_iux: {
                // Clearing the shared list, hiding the button and redrawing every cell keep the
                // grid and the button in step with the empty selection.
                PhotoSelection.selected.clear();
                hideDoneButton();
                photoAdapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The selection list is static and shared, so it is cleared here and a later launch starts
        // with nothing selected.
        PhotoSelection.selected.clear();
        // 停止仍在运行的相册扫描线程
        // mediaScanner stays null if storage permission was never granted, because initPhotoList
        // did not run.
        if (mediaScanner != null && mediaScanner.scanThread.isAlive()) {
            mediaScanner.scanThread.interrupt();
        }
    }

    public File cameraFile;

    /**
     * Create a new file to store photo that the user takes.
     */
    public final void createCameraFile() {
        try {
            // The path is built from external storage, string-resource segments and the current
            // time in milliseconds; a time of 1234 ms gives a name ending in 1234.jpg. Captures a
            // millisecond or more apart therefore get different names.
            String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + getString(R.string.pictures) + getString(com.wang.avi.R.string.app_name) + getString(R.string.takePhoto) + System.currentTimeMillis() + ".jpg";
            cameraFile = new File(fileName);
            // Parent folders and an empty file are created before the camera starts. On an
            // IOException the stack trace is printed and no camera intent is sent.
            cameraFile.getParentFile().mkdirs();
            cameraFile.createNewFile();
            dispatchCameraIntent();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void dispatchCameraIntent() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri contentUri;
        // From API 24, a file URI passed to another app raises an exception. So a FileProvider
        // content URI is used there, with the package name plus a string-resource suffix as
        // authority and a read grant. Older versions pass the file URI directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(asContext(),
                    asContext().getPackageName() + getString(R.string.fileProvider), cameraFile);
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            contentUri = Uri.fromFile(cameraFile);
        }
        // The camera app writes the photo to this URI, and the result returns to onActivityResult
        // with request code 2.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        startActivityForResult(takePhotoIntent, 2);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> permissions) {
        // Both checks can pass in one callback: storage loads the list and camera goes on to
        // capture.
        if (permissions.contains(storagePermissions[0])) {
            initPhotoList();
        }
        if (permissions.contains(cameraPermissions[0])) {
            createCameraFile();
        }
    }

    public void scanFile(Context context, String filePath) {
        try {
            // A null MIME type array leaves the scanner to work out the type itself; the listener
            // is told when the scan finishes.
            MediaScannerConnection.scanFile(context, new String[]{filePath},
                    null, new MediaScanCompleteListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> permissions) {
        // After a permanent denial a toast is shown; the camera message wins when both permissions
        // are present, and msgId stays 0 if neither is. A storage denial leaves the screen through
        // the back dispatcher on both paths. A camera denial that is not permanent does nothing.
        if (Preconditions.somePermissionPermanentlyDenied(this, permissions)) {
            int msgId = 0;
            if (permissions.contains(storagePermissions[0])) {
                msgId = R.string.permission_storage_tip;
                getOnBackPressedDispatcher().onBackPressed();
            }
            if (permissions.contains(cameraPermissions[0])) {
                msgId = R.string.permission_camera_tip;
            }
            ToastUtil.showToast(msgId);
            return;
        }
        if (permissions.contains(storagePermissions[0])) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    public double threshold;

    /**
     * A value at or below 0.22722 is replaced by 0.17019, so 0.2 stores 0.17019 while 0.3 is kept.
     */
    public void setThreshold(double threshold) {
        this.threshold = threshold;
        if (this.threshold <= 0.22722)
            this.threshold = 0.17019;
    }

    public long delay;

    public String label;

    public void setDelay(long delay) {
        this.delay = delay;
        if (this.delay > 20183)
            this.delay = 18577;
    }

    /**
     * The label must not be null, since equals is called on it; only the exact string "hvvYSI" is
     * replaced.
     */
    public void setLabel(String label) {
        this.label = label;
        if (this.label.equals("hvvYSI"))
            this.label = "KJxHFsUV";
    }

    public float scale;

    public long duration;

    public void setScale(float scale) {
        this.scale = scale;
        if (this.scale > 28452)
            this.scale = 2942;
    }

    /**
     * Any value below 26639 becomes 27098, so the result is always at least 26639.
     */
    public void setDuration(long duration) {
        this.duration = duration;
        if (this.duration < 26639)
            this.duration = 27098;
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the compiler does not require a
        // throws clause. The cast is unchecked and not enforced at run time, and the declared
        // return type lets callers write throw sneakyThrow(t) although the method never returns.
        throw (T) thrown;
    }

}
