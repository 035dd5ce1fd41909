/*
 * Binds one note entry in a user's space list to a row view and sends praise, delete and photo
 * taps back to the ISpaceNotesView listener. refreshView picks a layout by the note's type: type 2
 * shows a topic block, type 3 shows a question block, and any other type shows a plain note with
 * an optional photo grid and a praise count. The isSelf flag passed at construction decides
 * whether the viewer gets the delete control and a display-only praise icon, or a tappable praise
 * icon. A praise tap updates the bound data and the icon before the listener is told.
 */
package com.midenix.peanut.view.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.TopicThemeDetailRecycleViewAdapter;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.UserNotesView;
import com.midenix.peanut.util.AnimatorUtil;
import com.midenix.peanut.util.SmileyParser;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.view.ISpaceNotesView;
import com.midenix.peanut.view.custome.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SpaceNotesHolder extends BaseHolder<UserNotesView> implements View.OnClickListener {


    private ImageView praiseIcon;
    private TextView contentText, dateText, praiseNum, qaContent;
    private ImageView qaIcon;
    private View qaContainer, otherView;
    private View bottomView, dividerLine, deleteView;
    private RecyclerView photoContainer;
    private int maxTextWidth, maxImageHeight;
    ISpaceNotesView listener;
    /**
     * True when the notes belong to the viewer; the constructor and every refreshView branch check
     * it to choose between the delete/divider controls and an active praise icon.
     */
    private boolean isSelf;

    /**
     * The body uses praiseIcon, deleteView and dividerLine, which initView binds, so those views
     * must already be set when it runs. For another user's space the delete control and divider
     * are hidden here once and nothing in this class shows them again.
     */
    public SpaceNotesHolder(boolean isSelf, ISpaceNotesView listener) {
        this.isSelf = isSelf;
        maxTextWidth = UIUtils.getScreenWidth() - UIUtils.dip2px(20);
        maxImageHeight = UIUtils.dip2px(188);
        this.listener = listener;
        if (this.isSelf) {
            praiseIcon.setClickable(false);
        } else {
            deleteView.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }

    }

    /**
     * Only the delete control and the praise icon get this holder as click handler, which is why
     * onClick handles exactly these two ids.
     */
    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.item_space_notes);
        photoContainer = (RecyclerView) view.findViewById(R.id.item_space_notes_photocontainer);
        contentText = (TextView) view.findViewById(R.id.item_space_notes_content);
        dateText = (TextView) view.findViewById(R.id.item_space_notes_date);
        praiseIcon = (ImageView) view.findViewById(R.id.item_space_notes_praise_icon);
        praiseNum = (TextView) view.findViewById(R.id.item_space_notes_praise_num);
        otherView = view.findViewById(R.id.item_space_notes_other);
        qaContainer = view.findViewById(R.id.item_space_notes_qa_container);
        qaIcon = (ImageView) view.findViewById(R.id.item_space_notes_qa_icon);
        qaContent = (TextView) view.findViewById(R.id.item_space_notes_qa_content);
        bottomView = view.findViewById(R.id.item_space_notes_bottom);
        dividerLine = view.findViewById(R.id.item_space_notes_line);
        deleteView = view.findViewById(R.id.item_space_notes_praise_me_del);
        deleteView.setOnClickListener(this);
        praiseIcon.setOnClickListener(this);

        return view;
    }

    @Override
    public void refreshView() {
        final UserNotesView data = getData();

        dateText.setText(TimeUtil.getRoughDate(data.getPublishTime()));
        // Hiding the grid first matters because types 2 and 3 never touch photoContainer, so a
        // grid left from an earlier bind would otherwise stay visible.
        photoContainer.setVisibility(View.GONE);
        // The default label comes first in the source, but Java still matches case 2 and case 3
        // before falling to it, so default covers every other type value.
        switch (data.getNotesType()) {
            default:

                otherView.setVisibility(View.VISIBLE);
                qaContainer.setVisibility(View.GONE);
                contentText.setText(data.getNotesContent());
                praiseNum.setText(data.getPraiseCount() + "");
                List<com.midenix.peanut.model.bean.ImageView> notesPhotos = data.getNotesPhotos();
                if (notesPhotos != null && notesPhotos.size() > 0) {

                    RecyclerView rv = photoContainer;

                    // Column count follows the photo count: 1 photo gives 1 column, 4 photos give
                    // a 2x2 grid, and any other count uses 3 columns, e.g. 5 photos lay out as 3 +
                    // 2.
                    int spanCount = 3;
                    if (notesPhotos.size() == 1) {
                        spanCount = 1;
                    } else if (notesPhotos.size() == 4) {
                        spanCount = 2;
                    }
                    // A fresh layout manager and adapter are built on each bind because the span
                    // count and photo list change from one note to the next.
                    MyGridLayoutManager layoutManager = new MyGridLayoutManager(MyApplication.getInstance(), spanCount, notesPhotos.size());
                    layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    layoutManager.setSmoothScrollbarEnabled(false);
                    rv.setLayoutManager(layoutManager);
                    rv.setHasFixedSize(true);
                    TopicThemeDetailRecycleViewAdapter recyclerAdapter = new TopicThemeDetailRecycleViewAdapter(rv, notesPhotos);
                    recyclerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The listener gets the whole photo list plus the tapped index, so it
                            // can open a viewer starting at that photo.
                            listener.onClickPhoto((ArrayList<com.midenix.peanut.model.bean.ImageView>) notesPhotos, position);
                        }
                    });
                    rv.setAdapter(recyclerAdapter);
                    photoContainer.setVisibility(View.VISIBLE);
                } else {
                    photoContainer.setVisibility(View.GONE);
                }
                bottomView.setPadding(UIUtils.dip2px(20), UIUtils.dip2px(40),
                        0, UIUtils.dip2px(20));
                // In the own-space branch praiseIcon is only made visible and non-clickable; for
                // other users both the selected and clickable states are set on every bind, so
                // neither carries over from an earlier item.
                if (isSelf) {
                    praiseIcon.setClickable(false);
                    praiseIcon.setVisibility(View.VISIBLE);
                    praiseNum.setVisibility(View.VISIBLE);
                    dividerLine.setVisibility(View.VISIBLE);
                } else {
                    if (data.getIsPraiseId() == 1) { //如果赞过，显示赞过状态，并让赞过状态按钮不可点击

                        praiseIcon.setSelected(true);
                        praiseIcon.setClickable(false);
                    } else { //如果没赞过，再让该按钮可以点击
                        praiseIcon.setSelected(false);
                        praiseIcon.setClickable(true);
                    }
                }
                break;
            case 2:
                qaContainer.setVisibility(View.VISIBLE);
                qaIcon.setBackgroundResource(R.drawable.topic_bg_left);
                // Only type 2 content goes through smiley parsing; empty content is set as plain
                // empty text so the parser is skipped.
                if (StringUtil.isEmpty(data.getNotesContent())) {
                    contentText.setText("");
                } else {
                    contentText.setText(SmileyParser.getInstance(
                            UIUtils.getContext()).addSmileySpansWithoutScal(
                            data.getNotesContent(), true));
                }

                qaContent.setText(data.getTopicContent());

                bottomView.setPadding(UIUtils.dip2px(20), UIUtils.dip2px(22),
                        0, UIUtils.dip2px(18));
                // For the viewer's own topic and question entries the whole praise area is hidden,
                // while for other users otherView is hidden instead.
                if (isSelf) {
                    praiseIcon.setClickable(false);
                    praiseIcon.setVisibility(View.GONE);
                    praiseNum.setVisibility(View.GONE);
                    dividerLine.setVisibility(View.GONE);
                } else {
                    otherView.setVisibility(View.GONE);
                }
                break;
            case 3:
                qaContainer.setVisibility(View.VISIBLE);
                contentText.setText(data.getNotesContent());
                qaIcon.setBackgroundResource(R.drawable.topic_bg_left_qa);
                qaContent.setText(data.getQuestion());
                bottomView.setPadding(UIUtils.dip2px(20), UIUtils.dip2px(22),
                        0, UIUtils.dip2px(18));
                if (isSelf) {
                    praiseIcon.setClickable(false);
                    praiseIcon.setVisibility(View.GONE);
                    praiseNum.setVisibility(View.GONE);
                    dividerLine.setVisibility(View.GONE);
                } else {
                    otherView.setVisibility(View.GONE);
                }
                break;
        }


        // This runs after the switch, so it decides visibility for every type, based on the raw
        // note text and not on the spanned text set in case 2.
        if (StringUtil.isEmpty(data.getNotesContent())) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_space_notes_praise_icon:
                // The bound data, icon state and animation are updated before the listener is
                // called, so the row already shows the praised state even if the listener's
                // request later fails.
                getData().setIsPraiseId(1);//赞过后，把自己的isPraiseId改为1，那么在adapter中刷新的时候，就会显示点赞之后的状态
                praiseIcon.setSelected(true);
                praiseIcon.setClickable(false);//赞过后，该按钮不可点击了
                AnimatorUtil.scalePraiseView(praiseIcon);
                listener.onClickNotesPraise(getData());


                break;
            case R.id.item_space_notes_praise_me_del:
                // Deletion is left entirely to the listener; this holder changes no view state for
                // it.
                listener.onClickDelNote(getData());
                break;


        }

    }

}
