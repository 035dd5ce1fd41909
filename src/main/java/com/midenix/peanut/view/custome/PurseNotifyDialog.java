/*
 * Shows a notice dialog with a message, a confirm button, an optional close button, a QR code
 * image and a name label. Callers create it with getInstance, set it up through the setters and
 * then show it. onViewCreated reads the stored fields once and applies them to the views. The
 * confirm button calls the optional listener and then dismisses the dialog. Long-pressing the QR
 * image offers to save a bundled drawable to the download directory, and long-pressing the name
 * label offers to copy a string resource to the clipboard.
 */
package com.midenix.peanut.view.custome;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.util.FileUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PurseNotifyDialog extends DialogFragment {
    private View closeButton;
    private Button okButton;
    private TextView contentText;
    /**
     * Stored by setContent and read only in onViewCreated; null or empty keeps the text the layout
     * already has.
     */
    private String content;
    private String btnText;
    /**
     * The close button shows by default; setCloseButtonVisible(false) makes it GONE, so it also
     * gives up its layout space.
     */
    private boolean closeButtonVisible = true;
    /**
     * Optional; it runs before dismissal when the confirm button is tapped. It is package-private,
     * so same-package code can also assign it directly.
     */
    View.OnClickListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs in onCreateView because DialogFragment has already created the dialog by now but
        // sets its content view only later, and the no-title feature must be requested before any
        // content is set.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//使dialog背景透明
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//设置去掉标题
        return View.inflate(getActivity(), R.layout.dialog_purse_notify, null);
    }

    /**
     * Plain factory; nothing goes into the fragment arguments, so the configuration lives only in
     * the fields that the setters fill.
     */
    public static PurseNotifyDialog getInstance() {
        return new PurseNotifyDialog();
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentText = (TextView) view.findViewById(R.id.tv_content);
        closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PurseNotifyDialog.this.dismiss();
            }
        });
        okButton = (Button) view.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the dialog attached; the
                // dialog closes whether or not a listener was set.
                if (listener != null) {
                    listener.onClick(v);
                }
                PurseNotifyDialog.this.dismiss();
            }
        });
        if (!StringUtil.isEmpty(content)) {
            contentText.setText(content);
        }

        if (!StringUtil.isEmpty(btnText)) {
            okButton.setText(btnText);
        }

        if (closeButtonVisible) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }

        // A long press on the QR image opens a one-item menu anchored to that image; item id 1
        // marks the save action.
        view.findViewById(R.id.iv_qr_code).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getActivity(), v);
                popupMenu.getMenu().add(0, 1, 0, "保存到本地");
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == 1) {
                            // Writes the bundled drawable as qr_code.jpg in the download
                            // directory, replacing any earlier file of that name; 100 is the
                            // highest JPEG quality.
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.kefu_qr_code);
                            File file = new File(FileUtils.getDownloadDir(), "qr_code.jpg");

                            FileOutputStream fileOutputStream = null;
                            try {
                                fileOutputStream = new FileOutputStream(file);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                // The toast appears only when compress and flush finish without an
                                // IOException; a failed write is only logged.
                                ToolsUtil.showLongToast("已保存");
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                // Closes the stream on every path; the null check covers the case
                                // where opening the file threw.
                                if (fileOutputStream != null) {
                                    try {
                                        fileOutputStream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            try {
                                // Also registers the file with MediaStore as a new image. This
                                // step runs even when the write above failed, and a missing file
                                // is only logged.
                                MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), file.getAbsolutePath(), "qr_code.jpg", null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            // Broadcasts a media-scan request for the download directory's file
                            // URI.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + FileUtils.getDownloadDir()));
                            getActivity().sendBroadcast(intent);
                        }
                        return false;
                    }
                });
                popupMenu.show();
                // Returning false reports the long click as not consumed.
                return false;
            }
        });

        view.findViewById(R.id.tv_wx_name).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getActivity(), v);
                popupMenu.getMenu().add(0, 1, 0, "复制");
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == 1) {
                            // Puts the string resource on the clipboard as plain text labelled
                            // wx_name, replacing the current primary clip.
                            ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("wx_name", UIUtils.getString(R.string.kf_wx_name));
                            clipboardManager.setPrimaryClip(clipData);
                        }
                        return false;
                    }
                });
                popupMenu.show();
                return false;
            }
        });
    }

    /**
     * Each setter only stores a value, which takes effect when onViewCreated runs; calling a
     * setter after the view exists does not change it.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setCloseButtonVisible(boolean visible) {
        this.closeButtonVisible = visible;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setBtnStr(String btnStr) {
        this.btnText = btnStr;
    }
}
