/*
 * Shows a vertical list of TopicQuestion answers passed in through the arguments and lets the user
 * tick one of them. newInstance packs the list and a starting index into the Bundle, and
 * onViewCreated reads them back, builds AnswerAdapter and preselects that index. The adapter holds
 * the list and the selected index, which the click handler, selectItem and resetState all read and
 * write. Each selection marks the item checked and redraws the list. When the target fragment is a
 * SayHelloFragmentCopyOf, the chosen item is also passed to its refresh.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.TopicQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：回答问题页面
 */
public class AnswerFragmentNew extends BaseFragment {
    /**
     * The keys "EXTRA" and "POSITION" must match those read in onViewCreated. A negative or
     * out-of-range position leaves nothing preselected, because selectItem ignores it.
     */
    public static AnswerFragmentNew newInstance(ArrayList<TopicQuestion> topicQuestions, int position){
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("EXTRA", topicQuestions);
        bundle.putInt("POSITION", position);

        AnswerFragmentNew answerFragmentNew = new AnswerFragmentNew();
        answerFragmentNew.setArguments(bundle);

        return answerFragmentNew;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without a parent, so the root's layout params from the XML are not applied
        // against the container.
        return View.inflate(getActivity(), R.layout.f_answer_layout, null);
    }

    private RecyclerView recyclerView;
    private AnswerAdapter adapter;

    /**
     * Unchecks the selected item and redraws only when the index is inside the list. It resets the
     * index to -1 in every case, so the next click on any row counts as a new selection.
     */
    public void resetState(){
         if (adapter != null){
             if (adapter.questions != null
                     && !adapter.questions.isEmpty()
                     && adapter.selectedPosition >= 0
                     && adapter.selectedPosition < adapter.questions.size()) {
                 adapter.questions.get(adapter.selectedPosition).setCheck(false);
                 adapter.notifyDataSetChanged();
             }
             adapter.selectedPosition = -1;
         }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        // Without the "EXTRA" key no adapter is set, so the list stays empty and resetState does
        // nothing.
        if (arguments != null && arguments.containsKey("EXTRA")){

           // A missing "POSITION" defaults to -1, which selectItem rejects, so no row starts
           // checked.
           int selectedPosition =  arguments.getInt("POSITION", -1);
            ArrayList<TopicQuestion> topicQuestions = arguments.getParcelableArrayList("EXTRA");


            adapter = new AnswerAdapter(topicQuestions);
            adapter.selectItem(selectedPosition);
            recyclerView.setAdapter(adapter);
        }

    }



    final class AnswerAdapter extends RecyclerView.Adapter{
        List<TopicQuestion> questions = new ArrayList<>();

        public AnswerAdapter(List<TopicQuestion> topicQuestions) {
            questions = topicQuestions;
        }

        int selectedPosition = -1;

        /**
         * Checks the item and records it as selected, but does not uncheck the previous item; the
         * click handler does that first. A negative or out-of-range position, or a null or empty
         * list, returns early and leaves selectedPosition unchanged. The item is removed, then put
         * back at the same index.
         */
        public final void selectItem(int position){

            if (position < 0
                    || questions == null
                    || questions.isEmpty()
                    || position >= questions.size()){
                return;
            }
            TopicQuestion topicQuestion = questions.get(position);
            questions.remove(topicQuestion);
            topicQuestion.setCheck(true);
            questions.add(position, topicQuestion);

            notifyDataSetChanged();


            // getTargetFragment is the enclosing fragment's target. The refresh is sent before
            // selectedPosition is updated.
            if (getTargetFragment() != null && getTargetFragment() instanceof SayHelloFragmentCopyOf) {
                ((SayHelloFragmentCopyOf)getTargetFragment()).refresh(topicQuestion);
            }

            selectedPosition = position;
        }



        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = UIUtils.inflate(R.layout.item_answer, parent);
            return new AnswerViewHolder(inflate);

        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof AnswerViewHolder) {

                final TopicQuestion topicQuestion = questions.get(position);


                AnswerViewHolder answerViewHolder = (AnswerViewHolder) holder;

                // A null entry keeps the recycled row's old icon and text, but still gets a click
                // listener.
                if (topicQuestion != null) {
                    if (topicQuestion.isCheck()){
                        answerViewHolder.checkIcon.setImageResource(R.drawable.check_box_select);
                    }else{
                        answerViewHolder.checkIcon.setImageResource(R.drawable.check_box_unselect);
                    }
                    answerViewHolder.contentView.setText(topicQuestion.getContent());
                }

                ((AnswerViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                            // Tapping the row that is already selected does nothing, so a tick
                            // cannot be cleared by tapping; resetState is what clears it.
                            if (selectedPosition != position) {

                                if (selectedPosition >= 0 && selectedPosition < questions.size()) {
                                    questions.get(selectedPosition).setCheck(false);
                                }
                                selectItem(position);

                            }
                    }
                });
            }


        }

        @Override
        public final int getItemCount() {
            return questions.size();
        }
    }

    final class AnswerViewHolder extends RecyclerView.ViewHolder{

        ImageView checkIcon;
        TextView contentView;

        public AnswerViewHolder(View itemView) {
            super(itemView);

            checkIcon = (ImageView)itemView.findViewById(R.id.iv_check);
            contentView = (TextView) itemView.findViewById(R.id.answer_content);

        }
    }

}
