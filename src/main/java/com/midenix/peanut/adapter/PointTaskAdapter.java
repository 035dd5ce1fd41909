/*
 * Binds each TaskView to a task row with a title, content, a small status or progress line and an
 * action button. The button's text, colours and enabled state come from the task's colour flag,
 * status and template id. The status block runs first and the progress block after it, so for a
 * task with unfinished multi-step progress the progress text replaces any label the status block
 * wrote. A tap on the button hands the task's template id to the listener set through
 * setPointTaskAdapterListnenr, which must be set before any button is tapped.
 */
package com.midenix.peanut.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.TaskView;
import com.midenix.peanut.util.ViewHolder;

import java.util.List;

public class PointTaskAdapter extends CommonAdapter<TaskView> {

    public PointTaskAdapter(Context mContext, List<TaskView> mDatas, int mItemLayoutId) {
        super(mContext, mDatas, mItemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, final TaskView item, int position) {
        TextView taskTitle = helper.getView(R.id.task_title);
        TextView taskTitleSmal = helper.getView(R.id.task_title_small);
        TextView taskContent = helper.getView(R.id.tv_task_content);
        helper.getView(R.id.tv_little_time_message);
        helper.getView(R.id.tv_little_time);
        TextView taskButton = helper.getView(R.id.btn_action);
        helper.getView(R.id.view_bottm);
        taskTitle.setText(item.getName());
        taskContent.setText(item.getContent());
        taskButton.setText(item.getButtonContent());
        // Both branches set the background and the title colour, so a reused row view does not
        // keep the highlight of an earlier task.
        if (item.getColour() == 1) {
            helper.getView(R.id.rl_item_point).setBackgroundColor(Color.parseColor("#fff8ee"));
            taskTitle.setTextColor(Color.parseColor("#ffa108"));
        } else {
            helper.getView(R.id.rl_item_point).setBackgroundColor(Color.parseColor("#ffffff"));
            taskTitle.setTextColor(Color.parseColor("#2e303f"));
        }
        //审核中
        if (item.getStatus() == 2) {
            taskTitleSmal.setVisibility(View.VISIBLE);
            taskTitleSmal.setText("(审核中)");
            taskButton.setTextColor(Color.parseColor("#ffffff"));
            taskButton.setBackgroundResource(R.drawable.point_task_btn_pre);
            taskButton.setEnabled(true);
        }
        //已完成
        else if (item.getStatus() == 3) {
            taskTitleSmal.setVisibility(View.GONE);
            taskButton.setText("已完成");
            taskButton.setBackgroundColor(Color.parseColor("#ffffff"));
            taskButton.setTextColor(Color.parseColor("#808080"));
            taskButton.setEnabled(false);
        }
        //进行中
        else if (item.getStatus() == 1) {
            // In progress, template 100 gets a disabled "not completed" button; every other
            // template gets the enabled style.
            if (item.getTaskTemplateId() == 100) {
                taskTitleSmal.setVisibility(View.GONE);
                taskButton.setText("未完成");
                taskButton.setBackgroundColor(Color.parseColor("#ffffff"));
                taskButton.setTextColor(Color.parseColor("#808080"));
                taskButton.setEnabled(false);
            } else {
                taskTitleSmal.setVisibility(View.GONE);
                taskButton.setBackgroundResource(R.drawable.point_task_btn_pre);
                taskButton.setTextColor(Color.parseColor("#ffffff"));
                taskButton.setEnabled(true);
            }
        }
        // Shown only for tasks that need more than one step and are not yet done. For example,
        // template 31 with current 2 and max 5 gives "(已喜欢2/5)", and template 50 with status 2
        // gives "(已上传2/5) (审核中)".
        if (item.getMaxProgress() > 1 && item.getCurrentProgress() < item.getMaxProgress()) {
            taskTitleSmal.setVisibility(View.VISIBLE);
            String taskString = "";
            if (item.getTaskTemplateId() == 31 || item.getTaskTemplateId() == 32) {
                taskString = "(已喜欢";
            } else if (item.getTaskTemplateId() == 50 || item.getTaskTemplateId() == 24) {
                taskString = "(已上传";
            }
            taskString = taskString + item.getCurrentProgress() + "/" + item.getMaxProgress() + ")";
            if (item.getStatus() == 2 && (item.getTaskTemplateId() == 50 ||
                    item.getTaskTemplateId() == 24)) {
                taskString = taskString + " (审核中)";
            }
            taskTitleSmal.setText(taskString);
        }

        taskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument passed is the task template id, not the row position.
                listener.completeTask(item.getTaskTemplateId());
            }
        });

    }


    private PointTaskAdapterListnenr listener;

    /**
     * Null is rejected with a NullPointerException, so once a listener is set it can be replaced
     * but not cleared.
     */
    public void setPointTaskAdapterListnenr(PointTaskAdapterListnenr listener) {
        if (listener == null) {
            throw new NullPointerException("the myadapter listener is null");
        }
        this.listener = listener;
    }

    /**
     * Callback for the row buttons; completeTask receives the task template id as its argument.
     */
    public interface PointTaskAdapterListnenr {
        //完成任务
        void completeTask(int type);

    }
}
