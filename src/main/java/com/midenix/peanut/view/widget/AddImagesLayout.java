/*
 * Lays out three tappable image slots: one tall slot on the left, two thirds of the screen wide,
 * and two half-height slots stacked on the right. Each slot shows an add-photo icon over a
 * center-cropped image. A caller picks a starting slot, and bindImages fills slots from there,
 * wrapping round in the cycle left, top right, bottom right; setIndexs numbers the slots in that
 * same rotation. Each slot keeps the path it was bound to, and getUrls collects the non-empty
 * paths in child order. Clicks report a slot with its fixed position 0, 1 or 2, not its rotated
 * index.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;

import java.util.ArrayList;
import java.util.List;

public class AddImagesLayout extends RelativeLayout {

	/**
	 * One slot: an image filling the frame on a white background, with the add-photo icon centered
	 * over it. Index and url are plain fields that the enclosing layout sets.
	 */
	public static class ImageItem extends FrameLayout {
		private ImageView imageView;
		private ImageView addIcon;
		private int index;
		private String url;

		public ImageItem(Context context) {
			super(context);

			setBackgroundColor(0xffffffff);

			imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// these params are built but the image view is added with the defaults
			LayoutParams params = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.CENTER;
			// Added before the icon, so the icon draws on top of the image.
			addView(imageView);

			addIcon = new ImageView(getContext());
			LayoutParams addParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			addParams.gravity = Gravity.CENTER;
			addIcon.setImageResource(R.drawable.register_icon_addphoto);
			addIcon.setLayoutParams(addParams);
			int addMargin = UIUtils.dip2px(20);
			addView(addIcon);
		}

		public int getIndex() {
			return index;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public ImageView getAdd() {
			return addIcon;
		}

		public ImageView getImageView() {
			return imageView;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String path) {
			this.url = path;
		}

	}

	private ImageItem leftImage;
	private ImageItem topRightImage;
	private ImageItem bottomRightImage;

	public AddImagesLayout(Context context) {
		super(context);
		initChildren();
	}

	public AddImagesLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initChildren();
	}

	/**
	 * Stores the path on the slot before handing the slot's image view to ImageLoader. getUrls
	 * reads this stored path, not the image.
	 */
	public void bindImage(ImageItem imageView, String path) {
		imageView.setUrl(path);
		ImageLoader.load(imageView.getImageView(), path);
	}

	/**
	 * Fills up to three slots from imgs, starting at the given slot and following the cycle left,
	 * top right, bottom right. Example: two paths with bottomRightImage as the start put imgs[0]
	 * in the bottom right and imgs[1] in the left slot. A single path goes to the given slot,
	 * whatever it is. Nothing changes for a null or empty list, for more than three paths, or for
	 * two or three paths when the slot isn't one of this layout's three.
	 */
	public void bindImages(List<String> imgs, ImageItem imageView) {
		if (null == imgs || imgs.isEmpty()) {
			return;
		} else if (imgs.size() == 1) {
			bindImage(imageView, imgs.get(0));
		} else if (imgs.size() == 2) {
			if (imageView == leftImage) {
				bindImage(leftImage, imgs.get(0));
				bindImage(topRightImage, imgs.get(1));
			} else if (imageView == topRightImage) {
				bindImage(topRightImage, imgs.get(0));
				bindImage(bottomRightImage, imgs.get(1));
			} else if (imageView == bottomRightImage) {
				bindImage(bottomRightImage, imgs.get(0));
				bindImage(leftImage, imgs.get(1));
			}
		} else if (imgs.size() == 3) {
			if (imageView == leftImage) {
				bindImage(leftImage, imgs.get(0));
				bindImage(topRightImage, imgs.get(1));
				bindImage(bottomRightImage, imgs.get(2));
			} else if (imageView == topRightImage) {
				bindImage(topRightImage, imgs.get(0));
				bindImage(bottomRightImage, imgs.get(1));
				bindImage(leftImage, imgs.get(2));
			} else if (imageView == bottomRightImage) {
				bindImage(bottomRightImage, imgs.get(0));
				bindImage(leftImage, imgs.get(1));
				bindImage(topRightImage, imgs.get(2));
			}
		}
	}

	/**
	 * Width example on a 1080 px screen: the left slot is 1080*2/3-1 = 719 px and each right slot
	 * is 1080/3-1 = 359 px, which leaves 2 px between the columns. Each right slot is one pixel
	 * shorter than dip2px(120), and the right slots are pinned to the top and bottom edges.
	 */
	private void initChildren() {
		// left image
		leftImage = new ImageItem(getContext());
		LayoutParams leftParams = new LayoutParams(UIUtils.getScreenWidth() * 2
				/ 3 - 1, UIUtils.dip2px(240));
		leftParams.addRule(ALIGN_PARENT_LEFT);
		leftParams.addRule(CENTER_VERTICAL);
		leftImage.setLayoutParams(leftParams);
		addView(leftImage);
		
		// top right image
		topRightImage = new ImageItem(getContext());
		LayoutParams topRightParams = new LayoutParams(UIUtils.getScreenWidth() / 3 - 1,
				UIUtils.dip2px(120) - 1);
		topRightParams.addRule(ALIGN_PARENT_RIGHT);
		topRightParams.addRule(ALIGN_PARENT_TOP);
		topRightImage.setLayoutParams(topRightParams);
		addView(topRightImage);
		
		// bottom right image
		bottomRightImage = new ImageItem(getContext());
		LayoutParams bottomRightParams = new LayoutParams(UIUtils.getScreenWidth() / 3 - 1,
				UIUtils.dip2px(120) - 1);
		bottomRightParams.addRule(ALIGN_PARENT_RIGHT);
		bottomRightParams.addRule(ALIGN_PARENT_BOTTOM);
		bottomRightImage.setLayoutParams(bottomRightParams);
		addView(bottomRightImage);
	}

	/**
	 * Numbers the slots 0, 1 and 2 from the active slot in the same cycle as bindImages, so each
	 * slot's index matches the list position it would receive. Example: with topRightImage active,
	 * top right gets 0, bottom right 1 and left 2. Any other argument leaves the indices
	 * unchanged.
	 */
	public void setIndexs(ImageItem activeItem) {
		if (activeItem == leftImage) {
			leftImage.setIndex(0);
			topRightImage.setIndex(1);
			bottomRightImage.setIndex(2);
		} else if (activeItem == topRightImage) {
			topRightImage.setIndex(0);
			bottomRightImage.setIndex(1);
			leftImage.setIndex(2);
		} else if (activeItem == bottomRightImage) {
			bottomRightImage.setIndex(0);
			leftImage.setIndex(1);
			topRightImage.setIndex(2);
		}

	}

	/**
	 * Each slot reports its fixed position (left 0, top right 1, bottom right 2), whatever index
	 * setIndexs gave it. A null listener is accepted, and clicks then do nothing. Calling this
	 * again replaces all three listeners.
	 */
	public void setOnItemClickListener(final RegisterContentLayout.OnItemClickListener<ImageItem> listener) {
		leftImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (null != listener) {
					listener.OnItemClick(leftImage, 0);
				}
			}
		});
		topRightImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (null != listener) {
					listener.OnItemClick(topRightImage, 1);
				}
			}
		});
		bottomRightImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (null != listener) {
					listener.OnItemClick(bottomRightImage, 2);
				}
			}
		});
	}

	/**
	 * Returns paths in child order (left, top right, bottom right) and skips slots whose url is
	 * null or empty, so the list holds zero to three entries.
	 */
	public List<String> getUrls() {
		List<String> urls = new ArrayList<String>();
		
		for (int i = 0; i < getChildCount(); i++) {
			// The cast holds because initChildren adds only ImageItem children. Any other child
			// added to this layout would make this cast throw ClassCastException.
			ImageItem childAt = (ImageItem) getChildAt(i);
			
			if (!TextUtils.isEmpty(childAt.getUrl())) {
				urls.add(childAt.getUrl());
			}
			
		}
		
		return urls;
	}

}
