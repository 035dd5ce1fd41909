/*
 * Builds a titled group of tappable text labels by inflating its own layout and appending label
 * items to a MyLinearLayout container. A tap gives the label a highlight background and reports
 * its text to the registered listener.
 */
package com.midenix.peanut.view.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

public class LabelFilterClassification extends LinearLayout {
    private Context context;
    private TextView titleView;
    private MyLinearLayout labelsLayout;
    private LabelFilterListener listener;

    public LabelFilterClassification(Context context) {
        super(context);
        initViews(context);
    }

    public LabelFilterClassification(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    /**
     * Both constructors route here, and this also sets context, which addLabel later uses to
     * inflate items.
     */
    private void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.label_filter_classification, this);
        titleView = (TextView) findViewById(R.id.label_filter_classification_title);
        labelsLayout = (MyLinearLayout) findViewById(R.id.label_filter_classification_labels);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Each call appends one label with 12 dp of right and bottom spacing; duplicate strings
     * produce separate labels.
     */
    public void addLabel(final String labelStr) {
        MarginLayoutParams params = new MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
        params.bottomMargin = UIUtils.dip2px(12);
        params.rightMargin = UIUtils.dip2px(12);
        final TextView label = (TextView) View.inflate(context, R.layout.label_filter_label_item, null);
        label.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap only ever sets the highlight background; nothing in this class restores
                // the previous one.
                label.setBackgroundResource(R.drawable.card_label_bg2);
                // The listener is read at tap time, so it may be registered after the labels are
                // added.
                if (listener != null) {
                    listener.onClickLabel(label.getText().toString());
                }
            }
        });
        label.setText(labelStr);
        labelsLayout.addView(label, params);
    }

    public void setLabFilterListener(LabelFilterListener labFilterListener){
        listener = labFilterListener;
    }

    public interface LabelFilterListener {
        void onClickLabel(String label);
    }

}
