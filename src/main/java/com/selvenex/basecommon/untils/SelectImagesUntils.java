/*
 * Builds a two-row popup over a RecyclerView. Tapping a row dismisses the popup and starts either
 * a TakePicture or a GetContent request through a one-shot launcher on the activity's registry.
 * Each result callback reduces the outcome to one local path, either the camera's target file or a
 * cache copy of the picked content. A cancelled request or a failed copy ends without calling
 * resultCall. Every launcher shares the static requestCount.
 */
package com.selvenex.basecommon.untils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvenex.basecommon.adapter.PopupWindowAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user take a photo or pick one from the album and hands back its local file path.
 * The activity must be a ComponentActivity: results come through its ActivityResultRegistry.
 */
public class SelectImagesUntils {

    /**
     * Positions follow the order in which openDialog adds the rows: camera first, album second.
     */
    private static final int ITEM_CAMERA = 0;
    private static final int ITEM_ALBUM = 1;

    /**
     * Makes each registry key unique.
     */
    private static int requestCount;

    /**
     * Shows the camera / album choice under the anchor. resultCall gets one path, and only when a
     * picture was actually taken or picked.
     */
    public static void openDialog(final Activity activity, View anchor, final ResultCall resultCall) {
        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("从相册选择");
        PopupWindowAdapter adapter = new PopupWindowAdapter(items);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // Width is 120dp and height wraps the rows. The last argument makes the popup focusable,
        // so with the background set below, a touch outside or the back key dismisses it.
        final PopupWindow popupWindow = new PopupWindow(recyclerView,
                ScreenUtil.dip2px(activity, 120), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Dismissed before launching, so the popup is gone when the other activity
                // returns.
                popupWindow.dismiss();
                if (position == ITEM_CAMERA) {
                    takePhoto(activity, resultCall);
                } else if (position == ITEM_ALBUM) {
                    pickFromAlbum(activity, resultCall);
                }
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * The camera writes into a file under the external files dir, which the app's FileProvider
     * shares.
     */
    private static void takePhoto(Activity activity, final ResultCall resultCall) {
        // A millisecond timestamp names the file, so each shot normally gets a file of its own.
        final File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + ".jpg");
        // getUriForFile throws when no FileProvider has this authority or its configured paths do
        // not cover the file.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        launch(activity, new ActivityResultContracts.TakePicture(), uri, new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean taken) {
                // The contract yields false when no picture was saved, and equals also copes with
                // a null result.
                if (Boolean.TRUE.equals(taken)) {
                    resultCall.selectImage(pathList(file.getAbsolutePath()));
                }
            }
        });
    }

    /**
     * The picked content is copied into the cache dir, because callers need a file path.
     */
    private static void pickFromAlbum(final Activity activity, final ResultCall resultCall) {
        launch(activity, new ActivityResultContracts.GetContent(), "image/*", new ActivityResultCallback<Uri>() {
            @Override
            public void onActivityResult(Uri uri) {
                // GetContent returns null when the user backs out without picking.
                if (uri != null) {
                    String path = copyToCache(activity, uri);
                    // null means the copy failed and was already logged.
                    if (path != null) {
                        resultCall.selectImage(pathList(path));
                    }
                }
            }
        });
    }

    /**
     * Registers a one-shot launcher on the activity's registry, unregistered when its result
     * arrives.
     */
    private static <I, O> void launch(Activity activity, ActivityResultContract<I, O> contract, I input,
                                      final ActivityResultCallback<O> callback) {
        // The callback needs the launcher in order to unregister it, but the launcher exists only
        // once register returns, so this one-element list carries it in.
        final List<ActivityResultLauncher<I>> holder = new ArrayList<>();
        ActivityResultLauncher<I> launcher = ((ComponentActivity) activity).getActivityResultRegistry()
                .register("SelectImagesUntils" + (++requestCount), contract, new ActivityResultCallback<O>() {
                    @Override
                    public void onActivityResult(O result) {
                        // Unregistering on the first result keeps each launcher one-shot, so
                        // repeated picks do not pile up registrations.
                        holder.get(0).unregister();
                        callback.onActivityResult(result);
                    }
                });
        holder.add(launcher);
        // Launched only after holder.add, so holder.get(0) is set before any result can come back.
        launcher.launch(input);
    }

    private static String copyToCache(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), "select_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at the end of the stream, and each pass writes only the len bytes
            // just read.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            L.e("copy image failed: " + e.getMessage());
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * ResultCall takes a list, so the single path is wrapped in a new one.
     */
    private static List<String> pathList(String path) {
        List<String> paths = new ArrayList<>();
        paths.add(path);
        return paths;
    }

    /**
     * Each call passes a list holding exactly one absolute path.
     */
    public interface ResultCall {
        void selectImage(List<String> paths);
    }
}
