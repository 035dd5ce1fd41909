/*
 * Inflates one condition row and offers setters for its description text, optional count text and
 * action button, so the condition layouts can style rows without touching view ids. Each setter
 * skips its work when the matching view was not found in the layout.
 */
package com.midenix.peanut.pair.widget;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

/**
 * 匹配条件holder
 */

public class ConditionItemHolder {

    private TextView contentText;
    private TextView surplusCountText;
    private Button actionButton;
    private View root;

    public ConditionItemHolder(Context context){
        // Inflating with a null parent means the root's layout_ attributes are not applied; the
        // LinearLayout that adds it supplies default params.
        root = LayoutInflater.from(context).inflate(R.layout.item_pair_condition_holder, null, false);
        contentText = (TextView) root.findViewById(R.id.tv_content);
        surplusCountText = (TextView) root.findViewById(R.id.tv_surplus_count);
        actionButton = (Button) root.findViewById(R.id.btn_action);
    }

    public void setBtnText(String text){
        if(actionButton != null){
            actionButton.setText(text);
        }
    }

    public void setTvContent(String text){
        if(contentText != null){
            contentText.setText(text);
        }
    }

    public void setEnable(boolean enabled){
        if(actionButton != null){
            actionButton.setEnabled(enabled);
        }
    }

    public void setBtnBg(int bg){
        if(actionButton != null){
            actionButton.setBackgroundResource(bg);
        }
    }

    public View getRoot(){
        return root;
    }

    public  void setBtnClickListener(View.OnClickListener listener){
        if(actionButton != null){
            actionButton.setOnClickListener(listener);
        }
    }

    /**
     * Makes the count line visible and parses the text as HTML, so font color tags render as
     * colored spans.
     */
    public void setTvSurplusCount(String tvSurplusCountHtml){
        if(surplusCountText != null){
            surplusCountText.setVisibility(View.VISIBLE);
            surplusCountText.setText(Html.fromHtml(tvSurplusCountHtml));
        }
    }

    /**
     * Half of size goes on top and on bottom; integer division makes 5 give 2 dp each, and left
     * and right padding become 0.
     */
    public void setDividerSize(int size){
        if(root != null){
            root.setPadding(0,UIUtils.dip2px(size / 2),0,UIUtils.dip2px(size / 2));
        }
    }
}
