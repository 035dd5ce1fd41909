/*
 * Shows a table of all popularity tasks fetched with NetworkDataApi.getAllUserTasks. When the
 * response is a successful GetMyUndoneTasksResponse with at least one task, each task becomes one
 * row in R.id.table_layout. Each row has a name cell and a signed value cell built by createCell,
 * plus a limit cell for types 1 and 2. The last row uses bottom-corner backgrounds. An
 * unsuccessful, empty or unexpected response and a network failure all end in the same failure
 * toast, and the table stays empty.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.UserTask;
import com.midenix.peanut.model.response.GetMyUndoneTasksResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.List;

/**
 * 人气任务说明
 */
public class ExplainPopularActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain_popular);
        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(new ExplainBackListener(this));

        NetworkDataApi.getInstance().getAllUserTasks(new NetWorkCallBack() {
            @Override
            public boolean onStart(String url) {
                return false;
            }

            @Override
            public boolean onSuccess(String url, Object baseRsp) {
                // instanceof already rejects null, so a null or any other response type falls
                // through to the toast below.
                if (baseRsp != null && baseRsp instanceof GetMyUndoneTasksResponse) {
                    GetMyUndoneTasksResponse rsp = (GetMyUndoneTasksResponse) baseRsp;
                    if (rsp.isSuccessful() && rsp.getContent() != null && rsp.getContent().size() > 0) {
                        List<UserTask> allTasks = rsp.getContent();
                        TableLayout tableLayout = (TableLayout) findViewById(R.id.table_layout);
                        // Stretching all columns splits the row width among the two or three
                        // cells.
                        tableLayout.setStretchAllColumns(true);
                        int size = allTasks.size();
                        for (int i = 0; i < size; i++) {
                            TableRow rawData = new TableRow(ExplainPopularActivity.this);
                            // The row is attached before its cells are added, and each row is 38dp
                            // high.
                            tableLayout.addView(rawData, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                                    UIUtils.dip2px(38)));

                            rawData.setDividerDrawable(ContextCompat.getDrawable(ExplainPopularActivity.this,
                                    R.drawable.shape_popular_divider_w));
                            rawData.setShowDividers(2);
                            UserTask task = allTasks.get(i);
                            // 0 means no background resource, so createCell keeps plain white.
                            // Only the last row gets the bottom-corner shapes, on its first and
                            // third cells.
                            int nameBg = 0, timeBg = 0;
                            if (i == size - 1) {
                                nameBg = R.drawable.shape_popular_bg_bottom_left;
                                timeBg = R.drawable.shape_popular_bg_bottom_right;
                            }
                            rawData.addView(createCell(task.getName(), UIUtils.getColor(R.color.C1), nameBg));
                            // Non-negative values get a plus sign: 5 shows "+5", 0 shows "+0" and
                            // -3 shows "-3".
                            rawData.addView(createCell(task.getTaskValue() >= 0 ? "+" + task.getTaskValue()
                                    : ("" + task.getTaskValue()), UIUtils.getColor(R.color.C2), 0));
                            // Type 2 shows the task's time limit number and type 1 shows a fixed
                            // text. Any other type leaves the row with two cells, and the timeBg
                            // corner is then never drawn.
                            if (task.getType() == 2) {
                                rawData.addView(createCell("" + task.getTimeLimit(), UIUtils.getColor(R.color.C2), timeBg));
                            } else if (task.getType() == 1) {
                                rawData.addView(createCell("生命周期内1次", UIUtils.getColor(R.color.C2), timeBg));
                            }
                        }
                        // Returning here means the failure toast below is reached only when the
                        // response check fails.
                        return false;
                    }
                }
                ToolsUtil.showLongToast("获取人气全部任务列表失败");
                return false;
            }

            @Override
            public boolean onFailure(String url, HttpException e) {
                ToolsUtil.showLongToast("获取人气全部任务列表失败");
                return false;
            }

            @Override
            public boolean onLoading(String url, long count, long current, boolean isUploading) {
                return false;
            }
        });
    }

    /**
     * Builds one centered 13dp text cell with 13dp vertical padding. The white background color is
     * replaced by cellBg when cellBg is non-zero.
     */
    private TextView createCell(String content, int textColor, int cellBg) {
        TextView tv = new TextView(this);
        tv.setPadding(0, UIUtils.dip2px(13), 0, UIUtils.dip2px(13));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tv.setTextColor(textColor);
        tv.setBackgroundColor(UIUtils.getColor(R.color.white));
        tv.setText(content);
        if (cellBg != 0) {
            tv.setBackgroundResource(cellBg);
        }
        return tv;
    }

}
