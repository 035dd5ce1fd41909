/*
 * Shows three GIF choices inside a chat message row and turns a tap into an outgoing message.
 * initView inflates the layout and fills the three GifView and TextView pairs from the first three
 * entries of chatGifs, recorded in displayedGifs. refreshView then makes this holder the click
 * listener. onClick builds a MessageBean from the bound row and the tapped slot's GIF, or deletes
 * the bound message when the close area is tapped.
 */
package com.midenix.peanut.view.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.model.bean.ChatGif;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.util.ISendMessageListner;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.widget.GifView;

import java.util.ArrayList;
import java.util.List;

public class GifHolder extends BaseHolder<MessageBean> implements View.OnClickListener{
    /**
     * Receives the built message in onClick; setListner must be called before any GIF is tapped,
     * because onClick calls it without a null check.
     */
    private ISendMessageListner sendMessageListener;
    GifView gifView1;
    GifView gifView2;
    GifView gifView3;
    TextView gifText1;
    TextView gifText2;
    TextView gifText3;
    /**
     * initView reads indexes 0 to 2 of this list, so it needs at least three entries by the time
     * the view is created.
     */
    List<ChatGif> chatGifs;
    /**
     * Slot-ordered copy: indexes 0, 1 and 2 back gif1, gif2 and gif3, and onClick reads the same
     * indexes, so the GIF sent is the one shown in the tapped slot.
     */
    List<ChatGif> displayedGifs;
    RelativeLayout closeGifLayout;
    public void setListner(ISendMessageListner listner){
        this.sendMessageListener = listner;
    }
    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.chat_gif_layout);
        gifView1 = (GifView) view.findViewById(R.id.gif1);
        gifView2 = (GifView) view.findViewById(R.id.gif2);
        gifView3 = (GifView) view.findViewById(R.id.gif3);
        gifText1 = (TextView) view.findViewById(R.id.gif_text1);
        gifText2 = (TextView) view.findViewById(R.id.gif_text2);
        gifText3 = (TextView) view.findViewById(R.id.gif_text3);
        closeGifLayout = (RelativeLayout) view.findViewById(R.id.close_gif_model);
        displayedGifs = new ArrayList<>();
        displayedGifs.add(chatGifs.get(0));
        displayedGifs.add(chatGifs.get(1));
        displayedGifs.add(chatGifs.get(2));

        gifView1.setMovieResource(displayedGifs.get(0).getImageIdSmall());
        gifView2.setMovieResource(displayedGifs.get(1).getImageIdSmall());
        gifView3.setMovieResource(displayedGifs.get(2).getImageIdSmall());
        gifText1.setText(displayedGifs.get(0).getName());
        gifText2.setText(displayedGifs.get(1).getName());
        gifText3.setText(displayedGifs.get(2).getName());
        return view;
    }

    @Override
    public void refreshView() {
        getData();
        // Listeners are set again on every bind; each call replaces the previous listener, so
        // repeated binds don't stack them.
        gifView1.setOnClickListener(this);
        gifView2.setOnClickListener(this);
        gifView3.setOnClickListener(this);
        closeGifLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The outgoing bean reuses the bound row's message id and client message id; only type,
        // content and box text are set here.
        MessageBean messageBean = new MessageBean();
        messageBean.setMsgId(getData().getMsgId());
        messageBean.setClientMsgId(getData().getClientMsgId());
        messageBean.setTypeId("10115");
        switch (v.getId()) {
            case R.id.gif1:
                // Content is the GIF id as text and box text wraps the name in brackets, so id 7
                // named "Wave" gives "7" and "[Wave]".
                messageBean.setContent(displayedGifs.get(0).getId() + "");
                messageBean.setBoxText("[" + displayedGifs.get(0).getName() + "]");
                sendMessageListener.onSendMessage(messageBean);
                break;
            case R.id.gif2:
                messageBean.setContent(displayedGifs.get(1).getId() + "");
                messageBean.setBoxText("[" + displayedGifs.get(1).getName() + "]");
                sendMessageListener.onSendMessage(messageBean);
                break;
            case R.id.gif3:
                messageBean.setContent(displayedGifs.get(2).getId() + "");
                messageBean.setBoxText("[" + displayedGifs.get(2).getName() + "]");
                sendMessageListener.onSendMessage(messageBean);
                break;
            case R.id.close_gif_model:
                // Closing records a count through UmsAgentManager, then deletes the stored message
                // matched by the row's client id; nothing is sent to the listener.
                UmsAgentManager.closeGifCount();
                MessageDao.deleteByClientId(getData().getClientMsgId() + "");
                break;
        }

    }

    /**
     * Draws three distinct values from 0 to 3 without replacement: each pick removes its index
     * from the list, and the range shrinks from 4 to 3 to 2. With random values 0.6, 0.9 and 0.1
     * it picks index 2 (value 2, list becomes [0,1,3]), then index 2 (value 3, list [0,1]), then
     * index 0 (value 0), giving {2,3,0}.
     */
    public int[] getThreeCount(){
        int[] result = new int[3];
        try {
            List<Integer> list = new ArrayList<>();
            int[] num = {0,1,2,3};
            for (int i = 0;i < num.length;i++){
                list.add(num[i]);
            }
            int end = 4;
            int i = (int)(Math.random() * end);
            result[0] = list.get(i);
            list.remove(i);
            end = 3;
            i = (int)(Math.random() * end);
            result[1] = list.get(i);
            list.remove(i);
            end = 2;
            i = (int)(Math.random() * end);
            result[2] = list.get(i);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
