/*
 * Picasso transformation that shapes an image by the alpha of the dynamic_pic_bg drawable. The
 * drawable is scaled to the source size and drawn with SRC, then the source is drawn with SRC_IN,
 * so it shows only where the mask is opaque. If any step throws, the blank output bitmap of the
 * source size is still returned.
 */
package com.midenix.peanut.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.squareup.picasso.Transformation;

public class TopRoundTransform implements Transformation {
	int width;
	int height;
	
	@Override
	public Bitmap transform(Bitmap source) {
		width = source.getWidth();
		height = source.getHeight();
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
           try{
		//Create a new canvas for masking
		Canvas maskCanvas = new Canvas(output);

		Bitmap mask = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(UIUtils.getContext().getResources(), R.drawable.dynamic_pic_bg), 
                width,height, true);
    
		// Paint
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		//Draw the mask
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		maskCanvas.drawBitmap(mask, 0, 0, paint);

		// Paint the original (scaled) image into the mask
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		maskCanvas.drawBitmap(Bitmap.createScaledBitmap(source, width, height, true),  0, 0, paint);
		// Picasso requires the source to be recycled when a new bitmap is returned.
		source.recycle();
		
              }catch(Exception e){
            	  e.printStackTrace();
              }
		return output;

	}

	@Override
	public String key() {
		// Picasso caches by this key, which reflects the size of the latest image passed to
		// transform.
		return "xdsw"+width+height;
	}
}
