/*
 * Lets the user pick photos from a device folder or take one with the camera, using a limit and an
 * open mode passed in the launching intent. onCreate queries MediaStore on a background thread for
 * JPEG and PNG images and builds one ImageFloder per parent directory. It then picks a default
 * directory and posts to handler, which on the main thread fills the grid and builds the directory
 * popup. Choosing a popup entry calls selected to reload the grid. The camera result appends to
 * Constants.mSelectedImage and the finish button checks it; the open mode decides whether
 * finishing uploads through the presenter, opens SendTrendActivity or just closes.
 */
package com.midenix.peanut.view.activityimpl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.MyAdapter;
import com.midenix.peanut.adapter.SelectPicCommonAdapter;
import com.midenix.peanut.model.bean.ImageFloder;
import com.midenix.peanut.presenter.SelectPicturePresenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.FileUtil;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.PhotoUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.ViewHolder;
import com.midenix.peanut.view.ISelectPictureView;
import com.midenix.peanut.view.custome.ListImageDirPopupWindow;
import com.midenix.peanut.view.widget.NavigationBar;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class SelectPictureActivity extends BaseActivity implements
		MyAdapter.MyAdapterListener,ISelectPictureView,ListImageDirPopupWindow.OnImageDirSelectedListener {

	/**
	 * Created as a field on the main thread, so handleMessage runs there and may touch views; it
	 * is reached when the scan thread posts its message, whose contents are not read. It fills the
	 * grid from selectedDir, or with a camera-cell adapter when no directory was chosen, then
	 * builds the directory popup from floders.
	 */
	Handler handler = new Handler() {

		public void handleMessage(Message msg) {

			if (progressDialog != null)
				progressDialog.dismiss();

			// selectedDir stays null when the scan found no usable image path.
			if (selectedDir == null) {
				Toast.makeText(getApplicationContext(), "擦，一张图片没扫描到", Toast.LENGTH_SHORT)
						.show();

				gridView.setAdapter(new SelectPicCommonAdapter<String>(
						SelectPictureActivity.this, photoNames, R.layout.grid_item) {

					@Override
					public void convert(ViewHolder helper, String item) {
						ImageView v = helper.getView(R.id.id_item_image);
						v.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Only the first cell acts as the camera entry.
								if (helper.getPosition() == 0) {
									startCamera();
								}
							}
						});
					}

					@Override
					public void onClickCamera() {
						startCamera();
					}
				});
			} else {
				// The grid gets file names only; the directory's absolute path and limit are
				// passed to MyAdapter separately.
				photoNames = listPhotoNames(selectedDir);

				adapter = new MyAdapter(getApplicationContext(), photoNames,
						R.layout.grid_item, selectedDir.getAbsolutePath(), limit);
				adapter.setMyAdapterListener(SelectPictureActivity.this);

				gridView.setAdapter(adapter);
			}

			// The popup is full width and 70% of the screen height, e.g. 1344 px on a 1920 px tall
			// screen; it is built only here, so the directory chooser click does nothing until the
			// scan result arrives.
			dirPopup = new ListImageDirPopupWindow(
					ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.7),
					floders, LayoutInflater.from(getApplicationContext())
							.inflate(R.layout.list_dir, null));

			// Undoes the dimming applied by the chooser click, returning the window to full
			// opacity.
			dirPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					// 恢复背景亮度
					WindowManager.LayoutParams lp = getWindow().getAttributes();
					lp.alpha = 1.0f;
					getWindow().setAttributes(lp);
				}
			});

			dirPopup.setOnImageDirSelectedListener(SelectPictureActivity.this);
		}

		;
	};
	private ProgressDialog progressDialog;

	
	/**
	 * Sum of photo files over every scanned directory, counted from each directory listing rather
	 * than from cursor rows.
	 */
	int totalCount = 0;

	private int screenHeight;

	private MyAdapter adapter;

	/**
	 * Maximum selectable pictures, read from the intent with a default of 9 and forced to 1 for
	 * open modes 10 and 11.
	 */
	private int limit;

	/**
	 * Directories already turned into an ImageFloder, so each parent directory is listed and
	 * counted once although the cursor returns one row per image.
	 */
	HashSet<String> dirSet = new HashSet<String>();

	/**
	 * Directory whose photos the grid shows; set by the scan and replaced by selected.
	 */
	File selectedDir;

	/**
	 * One entry per scanned directory, with the default directory moved to index 0 after the scan.
	 */
	List<ImageFloder> floders = new ArrayList<ImageFloder>();

	private List<String> photoNames;

	private LinearLayout dirChooseLayout;

	private GridView gridView;

	RelativeLayout bottomLayout;

	private NavigationBar navBar;


	/**
	 * Photo count of the current default candidate during the scan, used to prefer the fullest
	 * directory.
	 */
	int maxCount;

	/**
	 * Open mode from the intent; it decides what the finish button, the camera result and
	 * closeActivity do.
	 */
	int openMode;

	ListImageDirPopupWindow dirPopup;
	
	SelectPicturePresenter presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		Intent intent = getIntent();
		// Both extras are read before the views are set up because limit decides the finish button
		// label below.
		openMode = intent.getIntExtra("key_open_selectpic", 0);
		limit = intent.getIntExtra("KEY_SELECTPIC_LIMIT", 9);

		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

		screenHeight = outMetrics.heightPixels;

		navBar = (NavigationBar) this.findViewById(R.id.navigation);
		gridView = (GridView) this.findViewById(R.id.id_gridView);
		dirChooseLayout = (LinearLayout) this.findViewById(R.id.id_choose_dir);
		bottomLayout = (RelativeLayout) this.findViewById(R.id.id_bottom_ly);
		if(limit == 1) {
			navBar.setRightBtnVisiable(View.INVISIBLE);
		}else{
			navBar.setRightBtnText("完成  0/"+limit);
		}

		
		// Modes 10 and 11 allow one picture and hide the finish button, overriding whatever limit
		// came in.
		if (openMode == 10|| openMode == 11){
			navBar.setRightBtnVisiable(View.INVISIBLE);
			limit = 1;
		}

		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
		} else {

		if (progressDialog != null && !progressDialog.isShowing())
			progressDialog = ProgressDialog.show(this, null, "正在加载...");

		// The MediaStore query and directory listings run on a worker thread; results reach the UI
		// through handler, since views may only be touched on the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {

				Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				ContentResolver contentResolver = getContentResolver();

				// 只查询jpeg和png的图片
				Cursor cursor = contentResolver.query(imageUri, null,
						MediaStore.Images.Media.MIME_TYPE + "=? or "
								+ MediaStore.Images.Media.MIME_TYPE + "=?",
						new String[] { "image/jpeg", "image/png" },
						MediaStore.Images.Media.DATE_MODIFIED + " DESC");

				// Without a cursor the scan ends here and no message is posted.
				if (cursor == null)
					return;

				Log.e("TAG", cursor.getCount() + "");

				ImageFloder imageFloder = null;

				ImageFloder selectedFloder = null;

				boolean hasDocumentDirectoryImages = false;

				// Rows arrive newest first, so the path stored as a folder's first image is its
				// most recently modified image in MediaStore.
				while (cursor.moveToNext()) {

					// 获取图片的path
					String path = cursor.getString(cursor
							.getColumnIndex(MediaStore.Images.Media.DATA));

					if (StringUtil.isEmpty(path)) {
						continue;
					}

					Log.e(TAG, path);

					// 获取该图片的父路径名
					File parentFile = new File(path).getParentFile();

					if (parentFile == null) {
						continue;
					}

					String dirPath = parentFile.getAbsolutePath();

					// 利用一个HashSet防止多次扫描同一文件夹
					if (dirSet.contains(dirPath)) {
						continue;
					} else {
						dirSet.add(dirPath);
						// 初始化imageFloder
						imageFloder = new ImageFloder();
						imageFloder.setDir(dirPath);
						imageFloder.setFirstImagePath(path);
					}

					// The count comes from listing the directory itself, so it includes any file
					// PhotoUtils accepts by name, even one MediaStore did not return; an
					// unlistable directory yields null and counts as 0.
					String[] list = parentFile
							.list(new FilenameFilter() {
								@Override
								public boolean accept(File dir, String filename) {
									return PhotoUtils.isPhotoPath(filename);
								}
							});

					int mPicsSize = 0;
					if(list != null) {
						mPicsSize = list.length;
					}

					totalCount += mPicsSize;

					imageFloder.setCount(mPicsSize);
					floders.add(imageFloder);

					// Paths are lowercased, so a folder containing dcim/camera or dcim/photo beats
					// any other folder, and once one is found larger folders are ignored;
					// otherwise the fullest folder wins. E.g. folders of 5 and 12 photos, then
					// DCIM/Camera with 3: the 12-photo folder is chosen, then replaced by the
					// camera folder.
					if (dirPath.toLowerCase().contains("dcim/camera")
							|| dirPath.toLowerCase().contains("dcim/photo")) {
						maxCount = mPicsSize;
						selectedDir = parentFile;
						LogUtil.e(TAG, "找到系统相册--->"+dirPath+"---"+"mPicsSize>"+maxCount);
						selectedFloder = imageFloder;
						hasDocumentDirectoryImages = true;
					}else{
						if (mPicsSize > maxCount && !hasDocumentDirectoryImages) {
							maxCount = mPicsSize;
							selectedDir = parentFile;
							selectedFloder = imageFloder;
						}
					}

				}

				// The default folder is flagged as checked and moved to the head of the list the
				// popup shows.
				if (selectedFloder != null) {
					selectedFloder.setChecked(true);
					if(floders.remove(selectedFloder)){
						floders.add(0,selectedFloder);
					}
				}

				cursor.close();

				dirSet = null;
				handler.sendEmptyMessage(0x110);

			}

		}).start();
		}

		// Shows the directory popup under the bottom bar and dims the window to 30% alpha; the
		// popup's dismiss listener restores it.
		dirChooseLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dirPopup != null) {

					// 关键部分，设置动画需要注意的
					dirPopup.setAnimationStyle(R.style.anim_popup_dir);

					dirPopup.showAsDropDown(bottomLayout, 0, 0);
					// 设置背景颜色变暗
					WindowManager.LayoutParams lp = getWindow().getAttributes();
					lp.alpha = .3f;
					getWindow().setAttributes(lp);
				}
			}
		});
		
		navBar.setLeftBtnOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		navBar.setRightBtnOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Mode 4386 uploads the selection through the presenter, whose callbacks close the
				// progress dialog; mode 8200 goes on to SendTrendActivity; any other mode returns
				// through closeActivity.
				if (openMode == 4386) {
					if (Constants.mSelectedImage.size() == 0) {
						UIUtils.showToastSafe("您还未选择图片");
					} else {
						DialogUtils.showProgressDialog(SelectPictureActivity.this, "", "正在上传相片...", false, false);
						presenter.sendPhotoNotes();
					}
				} else if(openMode == 8200){
					startActivity(new Intent(SelectPictureActivity.this,SendTrendActivity.class));
					finish();
				}else{
					closeActivity();
				}
			}
		});
		
		// Created last in onCreate, but before any click can reach the finish button handler that
		// uses it.
		presenter = new SelectPicturePresenter(this);
	}
	
	

	/**
	 * Returns the names, not paths, of photo files in the directory, newest modification time
	 * first, or null when the directory cannot be listed.
	 */
	private List<String> listPhotoNames(File file) {
		File[] photoFiles = file.listFiles(new FilenameFilter() {

			@Override
			public boolean accept(File dir, String filename) {
				return PhotoUtils.isPhotoPath(filename);
			}
		});

		if(photoFiles != null) {
			// 按修改时间倒序排列
			Comparator comparators = new Comparator() {
				public int compare(Object object, Object object1) {
					File file1 = (File) object;
					File file2 = (File) object1;
					// Yields -1 when file1 is newer, 1 when older and 0 when equal, so the sort is
					// descending: times 200 and 100 compare as -1 and put the 200 file first.
					return file1.lastModified() <= file2.lastModified() ? !(file1
							.lastModified() >= file2.lastModified()) ? 1
							: 0 : -1;
				}
			};
			List fileList = Arrays.asList(photoFiles);
			Collections.sort(fileList, comparators);

			List<String> nameList = new ArrayList<String>();
			for (File photoFile : (List<File>) fileList) {
				nameList.add(photoFile.getName());
			}

			return nameList;

		}
		return null;
	}

	private File captureFile;

	/**
	 * 打开相机拍照
	 */
	public void startCamera() {
		try {
			// Each shot gets a new file in the disk cache directory named after the current time
			// in milliseconds; the field keeps it for onActivityResult.
			captureFile = new File(FileUtil.getDiskCacheDir(
					getApplicationContext(), null), System.currentTimeMillis()
					+ ".jpg");
			startActivityForResult(
					IntentUtils.getOpenCamera(getApplicationContext(),
							captureFile), 4247);
		} catch (ActivityNotFoundException e) {
			// With no app to handle the camera intent the error is only printed and no photo is
			// taken.
			e.printStackTrace();
		}
	}

	@Override
	public void selected(ImageFloder floder) {
		// Called by the popup when a directory is picked; it rebuilds the adapter for that
		// directory with the same limit and closes the popup.
		selectedDir = new File(floder.getDir());

		photoNames = listPhotoNames(selectedDir);

		adapter = new MyAdapter(getApplicationContext(), photoNames,
				R.layout.grid_item, selectedDir.getAbsolutePath(), limit);

		adapter.setMyAdapterListener(this);

		gridView.setAdapter(adapter);

		dirPopup.dismiss();

	}

	@Override
	public void showToast() {
		 ToolsUtil.showToast(this, "亲，一次最多选择"+ limit +"张");
	}

	@Override
	public void setNumText(int numText) {
			
			 // With a limit of 1 the finish button is hidden, so its label is left alone;
			 // otherwise the label reads e.g. 3/9 and the button looks active once at least one
			 // picture is chosen.
			 if (limit != 1){
			     navBar.setRightBtnText("完成 "+numText+"/"+limit);
			     if(numText > 0){
			         navBar.setRightBtnBackgroun(R.drawable.send_trend_bg_foc_selector);
			     }else{
			         navBar.setRightBtnBackgroun(R.drawable.send_trend_btn_bg_def);
			     }
			 }
	}



	@Override
	protected void onDestroy() {
		setResult(2);
		super.onDestroy();
	}

	@Override
	public void closeActivity() {
		setResult(1);
		finish();
		// Mode 11 continues to UploadIDNoActivity after this screen finishes.
		if (openMode == 11) {
			Intent intent = new Intent(this,
					UploadIDNoActivity.class);
			startActivity(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.e(TAG, "-result onActivityResult-->");
		switch (requestCode) {
		case 4247:
			// A camera result counts only when it is OK and the capture file exists; the path is
			// then appended to the shared selection, and mode 8200 goes straight to
			// SendTrendActivity while others close.
			if (resultCode == Activity.RESULT_OK && captureFile != null) {
				LogUtil.e(TAG, "-result mCaptuePhotoFile.exists()-->"
						+ captureFile.exists());
				if (captureFile.exists()) {
					Constants.mSelectedImage.add(captureFile.getAbsolutePath());
					if (openMode == 8200){
						startActivity(new Intent(SelectPictureActivity.this,SendTrendActivity.class));
						finish();
					}else{
						closeActivity();
					}
				}
			} else if (resultCode == Activity.RESULT_CANCELED) {
				LogUtil.e(TAG, "-result cancle-->");
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	
	@Override
	public void onUploadPictureSuccess() {
		// Both upload callbacks close the dialog opened by the finish button; only success leaves
		// the screen.
		DialogUtils.closeProgressDialog();
		UIUtils.showToastSafe("上传成功");
		finish();
	}

	@Override
	public void onUploadPictureFail() {
		DialogUtils.closeProgressDialog();
		UIUtils.showToastSafe("上传失败");
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

}
