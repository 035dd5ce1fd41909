/*
 * Shows a full-screen gift picker popup for greeting another user, and separately sends a free
 * greeting that is capped per day. initView must run first: it inflates the layout once, sets what
 * is visible from the current user's sex and VIP state, and wraps the root in a PopupWindow that
 * showPopWin and closeAll depend on. showPopWin loads the gift list, splits it into pages of grids
 * inside a ViewPager with dot indicators, and sends each gift tap to a payment screen, a VIP
 * prompt or a SendoneGiftDialog. EventBus events keep the shown balance current and reopen sending
 * after an Alipay sign, and the holder unregisters when the popup is dismissed.
 */
package com.midenix.peanut.view.holder;

import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.gift.GiftGridAdapter;
import com.midenix.peanut.adapter.gift.GiftViewPagerAdapter;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.data.GiftListProvider;
import com.midenix.peanut.databinding.ItemSayHiBinding;
import com.midenix.peanut.event.AlipaySignEvent;
import com.midenix.peanut.event.BeibiRefreshEvent;
import com.midenix.peanut.model.bean.Gift;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.presenter.SayHiPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.custome.CommonDialogListener;
import com.midenix.peanut.view.custome.FreePayBeibiLackDialog;
import com.midenix.peanut.view.custome.RegisterSucessDialog;
import com.midenix.peanut.view.fragmentimpl.SpaceFragment;
import com.midenix.peanut.view.widget.CustomeGridView;
import com.midenix.peanut.view.widget.GiftDescDialog;
import com.midenix.peanut.view.widget.PlayGifDialog;
import com.midenix.peanut.view.widget.SendoneGiftDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SayHiHolder extends BaseHolder<UserView> {
    ItemSayHiBinding binding;

    private BaseActivity activity;

    /**
     * Current balance shown in binding.money; loaded from the login data in showPopWin, updated by
     * BeibiRefreshEvent while the popup is showing, and compared with a gift's price to choose
     * between sending and paying.
     */
    public int beibi;

    private boolean giftChosen;
    private boolean isChat;
    private boolean withMessage;
    private String message;
    String userId;
    SpaceFragment spaceFragment;
    /**
     * Passed on to SayHiPresenter and to every SendoneGiftDialog opened from a grid tap.
     */
    private int giftSource;

    private PopupWindow popupWindow;
    private List<Gift> gifts;

    private Gift selectedGift;
    private SayHiPresenter sayHiPresenter;

    /**
     * Gifts per grid page; also handed, with the page index, to each GiftGridAdapter, and used to
     * work out pageCount.
     */
    private int pageSize = 8;
    private int pageCount;
    private List<View> pageViews;
    private ImageView[] dotViews;
    private int pageIndex;
    boolean isMale;
    /**
     * Filled in by the GiftListProvider callback and passed to the Alipay sign check when a type 1
     * gift with count 0 is tapped.
     */
    private String pid;
    public SayHiInterface sayHiInterface;
    SendoneGiftDialog sendOneGiftDialog;
    PlayGifDialog playGifDialog;
    private boolean hasSentClover;
    /**
     * When not 0, showPopWin pre-selects the gift whose guid equals this value instead of the
     * first gift; 0 means no preset gift.
     */
    long heartGiftId;

    public void setHeartGift(long heartGiftId) {
        this.heartGiftId = heartGiftId;
    }

    /**
     * Stored by showPopWin and sayHiNew through setSayHiInterface, so the last caller's callback
     * is the one kept.
     */
    public interface SayHiInterface {
        void onSayHiEndSuccess();
        void onSayHiEndFailure();
    }

    public SayHiHolder(BaseActivity activity, boolean isChat) {
        this.activity = activity;
        this.isChat = isChat;
    }

    /**
     * withMessage and message go to SendoneGiftDialog's longer constructor for grid taps; the
     * Alipay event path always uses the short constructor.
     */
    public SayHiHolder(BaseActivity activity, boolean isChat, boolean withMessage,String message) {
        this.activity = activity;
        this.isChat = isChat;
        this.withMessage = withMessage;
        this.message = message;
    }

    @Override
    protected View initView() {
        binding = (ItemSayHiBinding) inflate(R.layout.item_say_hi);

        // Sex 1 counts as male; isMale is only ever set to true, so it stays false for any other
        // value.
        if (MyApplication.getInstance().getUserView().getSex() == 1) {
            isMale = true;
        }

        // Male users see the refund description text; other users see an image whose drawable
        // depends on VIP state, plus the VIP button only when they are not VIP.
        if (isMale) {
            binding.retuDesc.setVisibility(View.VISIBLE);
            binding.retuImgBoy.setVisibility(View.GONE);
            binding.vipLayout.setVisibility(View.GONE);
        } else {
            binding.retuDesc.setVisibility(View.GONE);
            binding.retuImgBoy.setVisibility(View.VISIBLE);
            if (ToolsUtil.isVip()) {
                binding.retuImgBoy.setImageResource(R.drawable.gift_remind_word_bg2);
                binding.vipLayout.setVisibility(View.GONE);
            } else {
                binding.retuImgBoy.setImageResource(R.drawable.gift_remind_word_bg1);
                binding.vipLayout.setVisibility(View.VISIBLE);
            }
        }

        binding.vipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startPayVIPActivity(activity, 11, null, "" + userId);
            }
        });
        // Paired with the unregister in onDismiss; showPopWin re-registers only when isRegistered
        // is false, because greenrobot EventBus rejects a second register of the same subscriber.
        EventBus.getDefault().register(this);
        binding.retuDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterSucessDialog registerSucessDialog = RegisterSucessDialog.getInstance();
                registerSucessDialog.setContent("对方超过24小时未签收，礼物自动退回并返还为诚意金。");
                registerSucessDialog.show(activity.getSupportFragmentManager(), "");
            }
        });
        binding.sayHiMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAll();
            }
        });
        // Making sendLayout clickable makes it consume taps, so taps inside the sheet do not reach
        // sayHiMain, whose listener closes the popup.
        binding.sendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 拦截点击 事件
            }
        });
        // This replaces the listener set on retuDesc above, so a tap opens GiftDescDialog.
        binding.retuDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new GiftDescDialog(activity).show();
            }
        });
        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPayH5();
            }
        });

        // The popup is focusable and fills the screen; it closes through closeAll, either from a
        // tap on sayHiMain outside sendLayout or from the event and VIP handlers.
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Clearing the dots here lets the next showPopWin add a fresh set without duplicates, and
        // unregistering stops balance and sign events while hidden.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().unregister(SayHiHolder.this);
                binding.dotLayout.removeAllViews();
            }
        });
        return binding.getRoot();
    }

    /**
     * Needs initView to have run; returns without showing anything when there is no login data or
     * base info. Each call makes a new SayHiPresenter, resets pageIndex and reloads the balance
     * before showing the popup.
     */
    public void showPopWin(final SayHiInterface sayHiInterface, final String userId, final int giftSource) {
        try {
            if (LogInPresenter.getUserDatas() == null || LogInPresenter.getUserDatas().getBaseInfo() == null) {
                return;
            }
            this.giftSource = giftSource;
            sayHiPresenter = new SayHiPresenter(this, activity, isMale, giftSource);
            pageIndex = 0;

            beibi = LogInPresenter.getUserDatas().getBaseInfo().getBeibi();
            binding.money.setText(beibi + "");
            setSayHiInterface(sayHiInterface);

            this.userId = userId;
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // The popup is anchored to the activity's content view at the bottom and shown before
            // the gift list arrives, so the grid pages are filled in later by onCallback.
            popupWindow.showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
            hasSentClover = SharePreferenceUtil.getBoolean("hasSendedClover", false);
            GiftListProvider.getInstance().getGiftListNew(new GiftListProvider.CallBack() {
                @Override
                public void setPid(String pid) {
                    SayHiHolder.this.pid = pid;
                }

                @Override
                public String tag() {
                    return TAG;
                }

                // Chooses the list to request from chat mode and sex: male in chat gives 2, male
                // outside chat gives 4, and any non-male user gets 1 in either mode.
                @Override
                public int type() {
                    int type = 1;
                    if (isChat) {
                        if (isMale) {
                            type = 2;
                        }
                    } else {
                        if (isMale) {
                            type = 4;
                        }
                    }
                    return type;
                }

                @Override
                public void onCallback(List<Gift> giftList) {
                    // A null or empty list changes nothing, so the pager keeps whatever pages it
                    // already had.
                    if (CollectionUtils.hasData(giftList)) {
                        gifts = giftList;
                        cleanGiftChose();
                        // If no guid matches heartGiftId, every gift is left unchosen and
                        // selectedGift keeps its earlier value.
                        if (heartGiftId != 0) {
                            for (Gift gift : gifts) {
                                if (heartGiftId == gift.getGuid()) {
                                    gift.setChosed(true);
                                    selectedGift = gift;
                                } else {
                                    gift.setChosed(false);
                                }
                            }
                        } else {
                            // Without a preset gift the first gift is chosen, in chat and outside
                            // it alike.
                            if (isChat) {
                                gifts.get(0).setChosed(true);
                                selectedGift = gifts.get(0);
                            } else {
                                gifts.get(0).setChosed(true);
                                selectedGift = gifts.get(0);
                            }
                        }

                        // Rounds up so a partial page still gets a grid, e.g. 17 gifts give
                        // ceil(17 / 8.0) = 3 pages, and 8 gifts give 1.
                        pageCount = (int) Math.ceil(gifts.size() * 1.0 / pageSize);
                        pageViews = new ArrayList<View>();
                        for (int i = 0; i < pageCount; i++) {
                            final CustomeGridView gridView = (CustomeGridView) View.inflate(activity, R.layout.item_gift_gridview, null);
                            // A single page holding exactly 3 gifts is shown in 3 columns.
                            if (pageCount == 1 && gifts.size() == 3) {
                                gridView.setNumColumns(3);
                            }
                            // Every page adapter gets the same gifts list; the listener captures
                            // this page's gridView, so notifyDataSetChanged below refreshes only
                            // the tapped page.
                            gridView.setAdapter(new GiftGridAdapter(activity, gifts, i, pageSize, new GiftGridAdapter.RootClickListener() {
                                @Override
                                public void onRootClick(Gift gift) {
                                    // Type 1 gifts with count 0 go to the Alipay sign check, and
                                    // with count 1 open the send dialog directly; everything else,
                                    // including type 1 with a higher count, goes through selection
                                    // and the balance check below.
                                    if (gift.type == 1 && gift.getCount() == 0) {
                                        IntentUtils.startAliPaySignCheck(activity, pid,userId, gift);
                                    } else if (gift.type == 1 && gift.getCount() == 1) {
                                        sendOneGiftDialog = withMessage ? new SendoneGiftDialog(activity, gift, SayHiHolder.this, userId, giftSource, withMessage, message) : new SendoneGiftDialog(activity, gift, SayHiHolder.this, userId, giftSource);
                                        sendOneGiftDialog.show();
                                    } else {
                                        if (gift.type == 5) {
                                            // Type 5 gifts need VIP; a VIP with a count of 0 gets
                                            // a toast and the tap ends without changing the
                                            // selection.
                                            if (!ToolsUtil.isVip()) {
                                                DialogUtils.showImageTwoButtonDialog("成为会员后，即可免费赠送哦~", R.drawable.pop_pic_pre, "开通会员", new CommonDialogListener() {
                                                    @Override
                                                    public void onCancel(DialogFragment dialog) {
                                                        dialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onConfirm(DialogFragment dialog) {
                                                        IntentUtils.startPayVIPActivity(activity, 11, null, "" + SayHiHolder.this.userId);
                                                        dialog.dismiss();
                                                        if (popupWindow.isShowing()) {
                                                            popupWindow.dismiss();
                                                        }
                                                    }
                                                }, activity.getSupportFragmentManager());
                                                return;
                                            } else {
                                                if (gift.getCount() == 0) {
                                                    Toast.makeText(activity, "免费礼物已用完，明天再来吧", Toast.LENGTH_LONG).show();
                                                    return;
                                                }
                                            }
                                        }
                                        cleanGiftChose();
                                        gift.setChosed(true);
                                        selectedGift = gift;
                                        ((GiftGridAdapter) gridView.getAdapter()).notifyDataSetChanged();
                                        // Example: with beibi 10 and a price of 20, a VIP sending
                                        // a type 5 gift still gets the send dialog, while anyone
                                        // else gets showGoToPay; with beibi 20 the dialog opens
                                        // directly.
                                        if (beibi < selectedGift.getPrice()) {
                                            if (ToolsUtil.isVip() && selectedGift.getType() == 5) {
                                                if (withMessage) {
                                                    sendOneGiftDialog = new SendoneGiftDialog(activity, selectedGift, SayHiHolder.this, userId, giftSource, withMessage, message);
                                                } else {
                                                    sendOneGiftDialog = new SendoneGiftDialog(activity, selectedGift, SayHiHolder.this, userId, giftSource);
                                                }

                                                sendOneGiftDialog.show();
                                            } else {
                                                showGoToPay();
                                            }

                                        } else {
                                            if (withMessage) {
                                                sendOneGiftDialog = new SendoneGiftDialog(activity, selectedGift, SayHiHolder.this, userId, giftSource, withMessage, message);
                                            } else {
                                                sendOneGiftDialog = new SendoneGiftDialog(activity, selectedGift, SayHiHolder.this, userId, giftSource);
                                            }

                                            sendOneGiftDialog.show();
                                        }

                                    }

                                }
                            }));
                            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    gridView.getItemAtPosition(position);
                                }
                            });
                            pageViews.add(gridView);

                            // The pager adapter is rebuilt on each pass with the list built so
                            // far, so the pass for the last page leaves every page in place.
                            binding.viewpager.setAdapter(new GiftViewPagerAdapter(pageViews));
                            // The page has no LayoutParams until the pager adds it, which it
                            // defers when it has not been laid out since it was (re)attached.
                            if (i == 0 && gridView.getLayoutParams() != null) {
                                ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
                                int height = layoutParams.height;
                                binding.viewpager.setMinimumHeight(height);
                            }

                        }
                        // Dots appear only when there is more than one page; the first starts
                        // selected, and each has 8 px padding on every side.
                        if (pageCount > 1) {
                            binding.dotLayout.setVisibility(View.VISIBLE);
                            dotViews = new ImageView[pageCount];
                            for (int i = 0; i < pageCount; i++) {
                                dotViews[i] = new ImageView(activity);
                                if (i == 0) {
                                    dotViews[i].setImageResource(R.drawable.gift_circle_select);
                                } else {
                                    dotViews[i].setImageResource(R.drawable.gift_circle_unselect);
                                }
                                dotViews[i].setPadding(8, 8, 8, 8);
                                binding.dotLayout.addView(dotViews[i]);
                            }
                            // Highlights the dot whose index matches the selected page and resets
                            // all the others; setting this listener replaces any earlier one.
                            binding.viewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                                @Override
                                public void onPageSelected(int position) {
                                    for (int i = 0; i < pageCount; i++) {
                                        if (i == position) {
                                            dotViews[i].setImageResource(R.drawable.gift_circle_select);
                                        } else {
                                            dotViews[i].setImageResource(R.drawable.gift_circle_unselect);
                                        }
                                    }
                                }
                            });
                        } else {
                            binding.dotLayout.setVisibility(View.GONE);
                        }
                    }

                }
            });
        } catch (Exception e) {
        }

    }

    public void setContext(SpaceFragment spaceFragment) {
        this.spaceFragment = spaceFragment;
    }

    @Override
    public void refreshView() {
        binding.sayHiMain.setVisibility(View.VISIBLE);
    }


    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one; the dialog is dismissed 2000 ms after being shown.
     */
    public void playGif(int giftId) {
        playGifDialog = new PlayGifDialog(activity, R.style.NobackDialog, giftId, isMale);
        playGifDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playGifDialog.dismiss();
            }
        }, 2000);
    }

    /**
     * Dismissing fires onDismiss, which unregisters from EventBus and clears the dots.
     */
    public void closeAll() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void startPayH5() {
        IntentUtils.startPayH5Activity(activity, 5, null, "" + userId);
    }

    public void hideSimpleSayHi() {

    }

    public void setIsChat(boolean isChat) {
        this.isChat = isChat;
    }

    public void setSayHiInterface(SayHiInterface sayHiInterface) {
        this.sayHiInterface = sayHiInterface;
    }

    /**
     * Branches are tried in order: the zero-balance Alipay dialog, then the general Alipay dialog,
     * each gated by TimeUtil.anotherDay on its own per-user key, and otherwise a two-button dialog
     * whose confirm opens the H5 payment page.
     */
    public void showGoToPay() {

        if (ToolsUtil.isZeroShowAlipaySign() && ToolsUtil.isAlipaySign() && TimeUtil.anotherDay(MyApplication.getInstance().getUserView().getUserId() + "FLAG_ALIPAY_FOR_BEIBI_ZERO")) {
            FreePayBeibiLackDialog dialog = FreePayBeibiLackDialog.newInstance();
            dialog.setBtnCancleText("其他充值");
            dialog.setBtnConfirmText("立即支付");
            dialog.setUserId(userId);
            dialog.show(activity.getSupportFragmentManager());
        } else if (ToolsUtil.isShowAlipaySign() && ToolsUtil.isAlipaySign() && TimeUtil.anotherDay(MyApplication.getInstance().getUserView().getUserId() + "FLAG_ALIPAY_FOR_BEIBI")) {
            FreePayBeibiLackDialog dialog = FreePayBeibiLackDialog.newInstance();
            dialog.setBtnCancleText("其他充值");
            dialog.setBtnConfirmText("立即支付");
            dialog.setUserId(userId);
            dialog.show(activity.getSupportFragmentManager());
        } else {
            DialogUtils.showImageTwoButtonDialog("诚意金不足,请充值", R.drawable.pop_pic_bg1, new CommonDialogListener() {
                @Override
                public void onCancel(DialogFragment dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(DialogFragment dialog) {
                    startPayH5();
                    dialog.dismiss();
                }
            }, activity.getSupportFragmentManager());

        }
    }

    @Subscribe
    public void onEventMainThread(BeibiRefreshEvent beibiRefreshEvent) {
        // popupWindow is null until initView has run.
        if (popupWindow == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            beibi = beibiRefreshEvent.getCurrentBeibi();
            binding.money.setText(beibi + "");
        }

    }

    /**
     * Closes the picker first, then opens the send dialog for the signed gift, passing the gift's
     * type as the source argument and no message.
     */
    @Subscribe
    public void onEventAlipaySign(AlipaySignEvent alipaySignEvent) {
        closeAll();
        if (alipaySignEvent.getGift() != null) {
            sendOneGiftDialog = new SendoneGiftDialog(activity, alipaySignEvent.getGift(), SayHiHolder.this, userId, alipaySignEvent.getGift().type);
            sendOneGiftDialog.show();
        }
    }

    /**
     * Needs gifts to be non-null; in this class it is called only after onCallback has assigned
     * the list.
     */
    public void cleanGiftChose() {
        for (Gift gift : gifts) {
            gift.setChosed(false);
        }
        giftChosen = false;
    }

    /**
     * Returns false only when today's free greeting limit is used up; it sends through a new
     * SayHiPresenter with source 0 otherwise. This method reads the stored date and count but does
     * not write them.
     */
    public boolean sayHiNew(String userId, int loc, SayHiInterface sayHiInterface) {
        sayHiPresenter = new SayHiPresenter(this, activity, isMale, 0);
        setSayHiInterface(sayHiInterface);
        boolean isSendSayHi = true;
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = sdf.format(date);
        String displayDate = SharePreferenceUtil.getString("sayHiDate", "");
        // The cap applies only to non-male users whose stored greeting date is today; a different
        // or empty date, or a male user, always sends.
        if (currentDate.equals(displayDate) && MyApplication.getInstance().getUserView().getSex() != 1) {
            String displayTimes = SharePreferenceUtil.getString("sayHiTime", "");
            // Example: a count of "9" blocks a user with VIP level 0, whose limit is below 9,
            // while any other VIP level keeps sending until the count reaches 19; an empty count
            // always sends.
            if (MyApplication.getInstance().getUserView().getVipLevel() == 0) {
                if (displayTimes.equals("") || Integer.parseInt(displayTimes) < 9) {
                    sayHiPresenter.sayHi(Long.parseLong(userId), loc);
                } else {
                    isSendSayHi = false;
                    UIUtils.showToast("今日十次免费招呼已用完，试试用礼物招呼打动Ta吧！");
                }
            } else {
                if (displayTimes.equals("") || Integer.parseInt(displayTimes) < 19) {
                    sayHiPresenter.sayHi(Long.parseLong(userId), loc);
                } else {
                    isSendSayHi = false;
                    UIUtils.showToast("今日十次免费招呼已用完，试试用礼物招呼打动Ta吧！");
                }
            }

        } else {
            sayHiPresenter.sayHi(Long.parseLong(userId), loc);
        }

        return isSendSayHi;
    }

}
