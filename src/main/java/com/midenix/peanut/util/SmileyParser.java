/*
 * Turns emoticon text codes inside a CharSequence into inline images. One shared instance does the
 * setup. It loads the code strings from the emoticon_name array resource, pairs each one by index
 * with a drawable ID in mIconIds, and compiles one regex that matches any of the codes. Each span
 * method runs that regex over the input and looks up the matched code's drawable. It then decodes
 * and sizes a Bitmap and attaches an ImageSpan over exactly the matched characters. The methods
 * differ only in two ways: whether they build a new SpannableStringBuilder or fill the caller's,
 * and how the bitmap is sized.
 */
package com.midenix.peanut.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmileyParser {
    /**
     * Drawable IDs in emoticon order: 51 imo images followed by 10 mood images, 61 in all. Entry i
     * is the image for the text at index i of the emoticon_name array, so both must be reordered
     * or extended together, or the constructor throws.
     */
    public static final int[] mIconIds = {R.drawable.imo_01, R.drawable.imo_02, R.drawable.imo_03, R.drawable.imo_04,
            R.drawable.imo_05, R.drawable.imo_06, R.drawable.imo_07, R.drawable.imo_08, R.drawable.imo_09,
            R.drawable.imo_10, R.drawable.imo_11, R.drawable.imo_12, R.drawable.imo_13, R.drawable.imo_14,
            R.drawable.imo_15, R.drawable.imo_16, R.drawable.imo_17, R.drawable.imo_18, R.drawable.imo_19,
            R.drawable.imo_20, R.drawable.imo_21, R.drawable.imo_22, R.drawable.imo_23, R.drawable.imo_24,
            R.drawable.imo_25, R.drawable.imo_26, R.drawable.imo_27, R.drawable.imo_28, R.drawable.imo_29,
            R.drawable.imo_30, R.drawable.imo_31, R.drawable.imo_32, R.drawable.imo_33, R.drawable.imo_34,
            R.drawable.imo_35, R.drawable.imo_36, R.drawable.imo_37, R.drawable.imo_38, R.drawable.imo_39,
            R.drawable.imo_40, R.drawable.imo_41, R.drawable.imo_42, R.drawable.imo_43, R.drawable.imo_44,
            R.drawable.imo_45, R.drawable.imo_46, R.drawable.imo_47, R.drawable.imo_48, R.drawable.imo_49,
            R.drawable.imo_50, R.drawable.imo_51, R.drawable.mood1, R.drawable.mood2, R.drawable.mood3,
            R.drawable.mood4, R.drawable.mood5, R.drawable.mood6, R.drawable.mood7, R.drawable.mood8, R.drawable.mood9,
            R.drawable.mood10};
    /**
     * Created lazily by getInstance and then kept for the life of the process.
     */
    private static SmileyParser instance;
    private final String[] smileyTexts;

    private final Pattern smileyPattern;

    /**
     * Maps each emoticon text to its drawable ID; if two texts were equal, the later index would
     * win.
     */
    private final HashMap<String, Integer> smileyIconIds;

    private final Context context;

    /**
     * Icon edge in dip for the methods that take no explicit size; it is converted to pixels with
     * UIUtils.dip2px on each call.
     */
    private final int iconDipSize = 18;

    /**
     * The Context from the first call is stored and used for every later call; contexts passed
     * afterwards are ignored.
     */
    public static SmileyParser getInstance(Context context) {
        if (instance == null) {
            instance = new SmileyParser(context);
        }
        return instance;
    }

    private SmileyParser(Context context) {
        this.context = context;
        // Fields are filled in this order because buildIconMap and buildPattern both read
        // smileyTexts.
        smileyTexts = this.context.getResources().getStringArray(R.array.emoticon_name);
        smileyIconIds = buildIconMap();
        smileyPattern = buildPattern();
    }

    private HashMap<String, Integer> buildIconMap() {
        final int N = smileyTexts.length;
        // Fails fast when the text array and mIconIds differ in length, since index pairing would
        // otherwise attach the wrong images or run past the end of one array.
        if (mIconIds.length != N) {
            throw new IllegalStateException("Smiley resource ID/text mismatch");
        }
        final HashMap<String, Integer> map = new HashMap<String, Integer>(N);
        for (int i = 0; i < N; ++i) {
            map.put(smileyTexts[i], mIconIds[i]);
        }
        return map;
    }

    private Pattern buildPattern() {
        final StringBuilder patternString = new StringBuilder(smileyTexts.length * 3);
        patternString.append('(');
        for (final String s : smileyTexts) {
            // Pattern.quote makes each text match literally, so brackets, dots or other regex
            // characters in an emoticon code are not treated as pattern syntax.
            patternString.append(Pattern.quote(s));
            patternString.append('|');
        }
        // Swaps the trailing '|' for the closing parenthesis, so texts "a" and "b" give
        // (\Qa\E|\Qb\E). Regex alternation takes the first alternative that matches at a position,
        // so when one code is a prefix of another, the array order decides which one wins.
        patternString.replace(patternString.length() - 1, patternString.length(), ")");
        return Pattern.compile(patternString.toString());
    }

    public CharSequence addSmileySpans(final CharSequence text) {
        final SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Matcher class is stateful and this method may be called from
        // different threads, so create a new one each time.
        final Matcher matcher = smileyPattern.matcher(text);
        final int dp = UIUtils.dip2px(iconDipSize);
        while (matcher.find()) {
            // Every match is one of smileyTexts, so this lookup always finds an entry.
            final int resId = smileyIconIds.get(matcher.group());
            Bitmap smileyBitmap = lessenBitmap(context, resId, dp, dp);
            final ImageSpan span = new ImageSpan(context, smileyBitmap);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the code
            // outside the image span.
            builder.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Same as addSmileySpans(text), but the caller supplies the icon size in dip; this parameter
     * shadows the iconDipSize field.
     */
    public CharSequence addSmileySpansBySize(final CharSequence text, int iconDipSize) {
        final SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Matcher class is stateful and this method may be called from
        // different threads, so create a new one each time.
        final Matcher matcher = smileyPattern.matcher(text);
        final int dp = UIUtils.dip2px(iconDipSize);
        while (matcher.find()) {
            final int resId = smileyIconIds.get(matcher.group());
            Bitmap smileyBitmap = lessenBitmap(context, resId, dp, dp);
            final ImageSpan span = new ImageSpan(context, smileyBitmap);
            builder.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Width and height go to BitmapUtil.decodeFile as given, without the dip-to-pixel conversion
     * that the other sizing methods use.
     */
    public CharSequence addSmileySpans(final CharSequence text, int width, int height) {
        final SpannableStringBuilder builder = new SpannableStringBuilder(text);
        final Matcher matcher = smileyPattern.matcher(text);
        while (matcher.find()) {
            final int resId = smileyIconIds.get(matcher.group());
            Bitmap smileyBitmap = BitmapUtil.decodeFile(resId, width, height);
            final ImageSpan span = new ImageSpan(context, smileyBitmap);
            builder.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Decodes the drawable at its resource size; when flag is true, the bitmap first goes through
     * BitmapUtil.scaleBitmap with factor 0.5f before it is wrapped.
     */
    public CharSequence addSmileySpansWithoutScal(final CharSequence text, boolean flag) {
        final SpannableStringBuilder builder = new SpannableStringBuilder(text);

        // Matcher class is stateful and this method may be called from
        // different threads, so create a new one each time.
        final Matcher matcher = smileyPattern.matcher(text);
        while (matcher.find()) {
            final int resId = smileyIconIds.get(matcher.group());

            final ImageSpan span;
            if (flag) {
                span = new ImageSpan(context, BitmapUtil.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), resId), 0.5f));
            } else {
                span = new ImageSpan(context, BitmapFactory.decodeResource(context.getResources(), resId));
            }
            builder.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }


    /**
     * Spans are placed on the caller's builder at offsets found in text, so the builder must hold
     * text starting at offset 0, or the images land on the wrong characters. Returns the same
     * builder.
     */
    public CharSequence addSmileySpans(final SpannableStringBuilder builder, final CharSequence text) {
        // Matcher class is stateful and this method may be called from
        // different threads, so create a new one each time.
        final Matcher matcher = smileyPattern.matcher(text);
        final int dp = UIUtils.dip2px(iconDipSize);
        while (matcher.find()) {
            final int resId = smileyIconIds.get(matcher.group());
            Bitmap smileyBitmap = lessenBitmap(context, resId, dp, dp);
            final ImageSpan span = new ImageSpan(context, smileyBitmap);
            builder.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }


    /**
     * Caller-builder form of the width/height method; the same offset rule applies.
     */
    public CharSequence addSmileySpans(final SpannableStringBuilder builder, final CharSequence text, int width, int height) {
        // Matcher class is stateful and this method may be called from
        // different threads, so create a new one each time.
        final Matcher matcher = smileyPattern.matcher(text);
        while (matcher.find()) {
            final int resId = smileyIconIds.get(matcher.group());
            Bitmap smileyBitmap = BitmapUtil.decodeFile(resId, width, height);
            final ImageSpan span = new ImageSpan(context, smileyBitmap);
            builder.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return builder;
    }

    /**
     * Caller-builder form with no scaling, like addSmileySpansWithoutScal(text, false).
     */
    public CharSequence addSmileySpansWithoutScal(final SpannableStringBuilder builder, final CharSequence text) {
        // Matcher class is stateful and this method may be called from
        // different threads, so create a new one each time.
        final Matcher matcher = smileyPattern.matcher(text);
        while (matcher.find()) {
            final int resId = smileyIconIds.get(matcher.group());

            final Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            final ImageSpan span = new ImageSpan(context, mBitmap);
            builder.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Returns the internal array itself, so a caller's changes alter the parser's texts, while the
     * map and pattern built in the constructor keep the old values.
     */
    public String[] getmSmileyTexts() {
        return smileyTexts;
    }

// 缩放Bitmap大小
    public Bitmap lessenBitmap(Context ctx, int res, int w, int h) {
        // load the origial Bitmap
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // Decodes the raw resource at its stored pixel size, then scales it with a matrix to
        // exactly w by h pixels. RGB_565 uses 2 bytes per pixel and has no alpha channel, so
        // transparency in the icon is not kept.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // InputStream是Java.io包结构中的一个抽象类
        // 该类表示字节输入流的所有类的超类
        // 类InputStream只输出字节。该类中所有方法在出现I/O错误时都抛出一个IOException异常。
        InputStream is = ctx.getResources().openRawResource(res);
        // decodeStream returns null if the data cannot be decoded, and getWidth below would then
        // throw.
        Bitmap BitmapOrg = BitmapFactory.decodeStream(is, null, opt);
        // The stream is closed right after decoding; a failure to close is only printed, not
        // rethrown.
        if (is != null) {
            try {
                // 关闭此输入流并释放与流相关联的任何系统资源。
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        int width = BitmapOrg.getWidth();
        int height = BitmapOrg.getHeight();

        // Each axis gets its own factor. A 36x36 source with w = h = 54 gives 1.5 on both axes and
        // a 54x54 result; a source with a different aspect ratio is stretched to fit.
        float scaleWidth = ((float) w) / width;
        float scaleHeight = ((float) h) / height;
        // create outer matrix object
        Matrix matrix = new Matrix();
        // perform matrix移动 transformations here
        LogUtil.e("", "---------w>" + width + ",,,,h------>" + height);
        LogUtil.e("", "---------scaleWidth>" + scaleWidth + ",,,,scaleHeight------>" + scaleWidth);
        matrix.postScale(scaleWidth, scaleHeight);
        // create new bitmap using transformation
        Bitmap resizedBitmap = Bitmap.createBitmap(BitmapOrg, 0, 0, width, height, matrix, true);
        // createBitmap can return the source bitmap itself when the transform changes nothing
        // (scale 1.0), so the original is recycled only when a new bitmap was made.
        if(resizedBitmap != BitmapOrg && !BitmapOrg.isRecycled())
            BitmapOrg.recycle();
        return resizedBitmap;
    }
}
