/*
 * Shows the point tasks in a ListView with a "no task" hint, and sends a tapped task to a screen
 * chosen by its numeric type. updateFragmentData may arrive before or after the view exists. It
 * refills the single taskList field in place, and onCreateView builds the adapter over that same
 * list. isGetData sets the hint from the list, and does nothing until onCreateView has found
 * noTaskText. The type-90 path finishes inside a callback that asks the host MyPointActivity's
 * presenter for a new task list.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.duanqu.qupaicustomuidemo.session.VideoSessionClientFactoryImpl;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.PointTaskAdapter;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.TaskView;
import com.midenix.peanut.questions.LoverLetterActivity;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.IWeChatView;
import com.midenix.peanut.view.PointTaskView;
import com.midenix.peanut.view.activityimpl.EditInfoActivity;
import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.activityimpl.MyPointActivity;
import com.midenix.peanut.view.activityimpl.PortraitIntroductionActivity;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;
import com.midenix.peanut.view.activityimpl.SoundRecordActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：用于展示任务view的类
 */
public class PointTaskFragment extends BaseFragment implements PointTaskAdapter.PointTaskAdapterListnenr, PointTaskView {


    private ListView listView;//listview
    private PointTaskAdapter pointTaskAdapter;//listview的适配器
    /**
     * Never reassigned once created. updateFragmentData clears and refills it, so the list handed
     * to the adapter is the one that changes.
     */
    private List<TaskView> taskList;//数据源
    /**
     * Null until onCreateView, and isGetData returns early while it is null.
     */
    private TextView noTaskText;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_point_task, container, false);

        listView = (ListView) view.findViewById(R.id.lv_point_task);

        //初始化数据源
        if (taskList == null) {
            // A list already filled by updateFragmentData before the view was created is kept, so
            // the adapter built below shows that data at once.
            taskList = new ArrayList<>();
        }

        noTaskText = (TextView) view.findViewById(R.id.no_task_text);

        pointTaskAdapter = new PointTaskAdapter(getActivity(), taskList, R.layout.item_point_task_fragment);

        pointTaskAdapter.setPointTaskAdapterListnenr(this);

        listView.setAdapter(pointTaskAdapter);

        pointTaskAdapter.notifyDataSetChanged();
        // Sets the hint now that noTaskText exists, because any earlier call from
        // updateFragmentData returned without doing anything.
        isGetData();

        return view;
    }

    /**
     * 完成任务
     *
     * @param taskType
     */
    @Override
    public void completeTask(int taskType) {
        // Several type codes can share one target. For example, 10, 30, 40, 60 and 61 all open
        // EditInfoActivity, and 31, 32 and 51 all open HomeActivity with KEY_POSITION 1. A code
        // not listed here does nothing.
        switch (taskType) {
            case 10:
            case 30:
            case 40:
            case 60:
            case 61:
                //修改资料
                Intent intent = new Intent(getActivity(), EditInfoActivity.class);
                startActivity(intent);
                break;
            case 20:
            case 21:
                Intent portraitIntent = new Intent(getActivity(), PortraitIntroductionActivity.class);
                startActivity(portraitIntent);
                break;
            case 22:
            case 23:
            case 24:
                // Unlike the other cases, this one starts through ReleaseActivity.Request with a
                // new VideoSessionClientFactoryImpl and a null second argument, and it passes the
                // host activity rather than this fragment.
                ReleaseActivity.Request request = new ReleaseActivity.Request(new VideoSessionClientFactoryImpl(), null);
                request.startForResult(getActivity(), 2);
                break;
            case 31:
            case 32:
            case 51:
                Intent homeIntent = new Intent(getActivity(), HomeActivity.class);
                homeIntent.putExtra("KEY_POSITION", 1);
                startActivity(homeIntent);
                break;
            case 50:
                IntentUtils.toSelectPic(this, 9, 4386, 4386);
                break;
            case 70:
                SoundRecordActivity.start(this, 1136);
                break;
            case 72:
                Intent intentLoverLetter = new Intent(getActivity(), LoverLetterActivity.class);
                startActivity(intentLoverLetter);
                break;
            case 80:
            case 81:
                IntentUtils.toVeritifyId(PointTaskFragment.this);

                break;
            case 90:
                IntentUtils.weChatCertification(this, new IWeChatView() {
                    @Override
                    public void onWechatBindCallback(boolean isBind) {
                        // Acts only when binding succeeded and the host is MyPointActivity. It
                        // then asks that activity's presenter for the task list again, and sets
                        // status 1 on the cached user view if one exists.
                        if (isBind && getActivity() instanceof MyPointActivity) {

                            ((MyPointActivity) getActivity()).getPresenter().getPointTaskList();

                            if (MyApplication.getInstance().getUserView() != null) {
                                MyApplication.getInstance().getUserView().setWeixinStatus(1);
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 更新fragment的数据
     *
     * @param taskList 任务集合
     */
    @Override
    public void updateFragmentData(ArrayList<TaskView> taskList) {

        //初始化数据源
        if (this.taskList == null) {
            this.taskList = new ArrayList<>();
        }

        // Cleared and refilled rather than replaced, so the adapter's list object stays the same.
        // The taskList argument must not be null, or addAll throws.
        this.taskList.clear();

        this.taskList.addAll(taskList);

        // A page whose view is not made yet (the pager makes them as they come near) sets its
        // hint in onCreateView.
        isGetData();

        // Null before onCreateView. The data then waits in this.taskList until onCreateView builds
        // the adapter over it.
        if (pointTaskAdapter != null) {
            pointTaskAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 判断是否有任务数据
     */
    @Override
    public void isGetData() {
        // Called from updateFragmentData before the view exists, so the hint view may not be found
        // yet.
        if (noTaskText == null) {
            return;
        }
        // An empty list shows the no-task text, and any task hides it.
        if (CollectionUtils.isEmpty(taskList)) {
            noTaskText.setVisibility(View.VISIBLE);
        } else {
            noTaskText.setVisibility(View.GONE);
        }
    }

}
