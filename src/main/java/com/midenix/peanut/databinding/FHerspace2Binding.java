/*
 * Binds the views of the f_herspace2 layout to typed fields once, in the constructor, and holds no
 * data variables, so setVariable and onFieldChange refuse every id. The constructor runs
 * mapBindings over the id table, casts each slot to its field and clears the tags on the root,
 * slot 1 and the top bar. It also wraps the ViewStub in slot 61 in a ViewStubProxy. A dirty-flag
 * long under the instance lock records pending work: invalidateAll sets it, and executeBindings
 * clears it and then runs whatever binding the stub has inflated. The static inflate and bind
 * overloads all end in the constructor after a root-tag check.
 */
package com.midenix.peanut.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.midenix.peanut.R;

public class FHerspace2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps 63 view ids to slots 2 to 64 of the array that mapBindings returns. Slot 0 is the root.
     * Slot 1 has no id entry and is found through its layout tag instead. Adding a view with an id
     * means giving it a new slot here and raising the array size in the constructor to match.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 2 is the first id-mapped slot, because 0 is the root and 1 is the tagged
        // LinearLayout held in mboundView1.
        sViewsWithIds.put(R.id.space_scrollview, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.tv_age, 4);
        sViewsWithIds.put(R.id.v_sex, 5);
        sViewsWithIds.put(R.id.v_weixin, 6);
        sViewsWithIds.put(R.id.v_video, 7);
        sViewsWithIds.put(R.id.v_vip, 8);
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.ll_aboutme, 10);
        sViewsWithIds.put(R.id.about_me_icon, 11);
        sViewsWithIds.put(R.id.time_befor_active, 12);
        sViewsWithIds.put(R.id.edit_aboutme, 13);
        sViewsWithIds.put(R.id.item_location, 14);
        sViewsWithIds.put(R.id.item_perpose, 15);
        sViewsWithIds.put(R.id.item_sign, 16);
        sViewsWithIds.put(R.id.ll_voice, 17);
        sViewsWithIds.put(R.id.voice_icon, 18);
        sViewsWithIds.put(R.id.edit_voice, 19);
        sViewsWithIds.put(R.id.voice_hint, 20);
        sViewsWithIds.put(R.id.item_chat_msg_ll, 21);
        sViewsWithIds.put(R.id.play_state, 22);
        sViewsWithIds.put(R.id.voice_times, 23);
        sViewsWithIds.put(R.id.ll_yuanfen, 24);
        sViewsWithIds.put(R.id.yuanfen_icon, 25);
        sViewsWithIds.put(R.id.yuanfen_value, 26);
        sViewsWithIds.put(R.id.collastate, 27);
        sViewsWithIds.put(R.id.yuanfen_hint, 28);
        sViewsWithIds.put(R.id.yuanfen_interest, 29);
        sViewsWithIds.put(R.id.ll_notes, 30);
        sViewsWithIds.put(R.id.notes_icon, 31);
        sViewsWithIds.put(R.id.edit_notes, 32);
        sViewsWithIds.put(R.id.notes_hint, 33);
        sViewsWithIds.put(R.id.notes_content, 34);
        sViewsWithIds.put(R.id.notes_pic, 35);
        sViewsWithIds.put(R.id.notes_text, 36);
        sViewsWithIds.put(R.id.ll_impression, 37);
        sViewsWithIds.put(R.id.impression_icon, 38);
        sViewsWithIds.put(R.id.impression_change, 39);
        sViewsWithIds.put(R.id.space_impression_grid, 40);
        sViewsWithIds.put(R.id.ll_popularity, 41);
        sViewsWithIds.put(R.id.popularity_icon, 42);
        sViewsWithIds.put(R.id.popularity_people, 43);
        sViewsWithIds.put(R.id.space_gift_recycleview, 44);
        sViewsWithIds.put(R.id.praise_title, 45);
        sViewsWithIds.put(R.id.praiselist, 46);
        sViewsWithIds.put(R.id.ll_auth, 47);
        sViewsWithIds.put(R.id.auth_icon, 48);
        sViewsWithIds.put(R.id.edit_auth, 49);
        sViewsWithIds.put(R.id.mark_recycleview, 50);
        sViewsWithIds.put(R.id.ll_medal, 51);
        sViewsWithIds.put(R.id.medal_icon, 52);
        sViewsWithIds.put(R.id.edit_medal, 53);
        sViewsWithIds.put(R.id.medal_hint, 54);
        sViewsWithIds.put(R.id.space_praise_recycleview, 55);
        sViewsWithIds.put(R.id.ll_hobbit, 56);
        sViewsWithIds.put(R.id.hobbit_icon, 57);
        sViewsWithIds.put(R.id.edit_hobbit, 58);
        sViewsWithIds.put(R.id.interest_hint, 59);
        sViewsWithIds.put(R.id.interest, 60);
        // This id names a ViewStub. The constructor does not keep it as a plain view but wraps it
        // in a ViewStubProxy, whose binding executeBindings later drives.
        sViewsWithIds.put(R.id.stub, 61);
        sViewsWithIds.put(R.id.her_space_chat_btn, 62);
        sViewsWithIds.put(R.id.heart_layout, 63);
        sViewsWithIds.put(R.id.space_topbar, 64);
    }
    // views
    public final android.widget.ImageView aboutMeIcon;
    public final android.widget.ImageView authIcon;
    public final android.widget.TextView collastate;
    public final android.widget.LinearLayout content;
    public final android.widget.ImageView editAboutme;
    public final android.widget.ImageView editAuth;
    public final android.widget.ImageView editHobbit;
    public final android.widget.ImageView editMedal;
    public final android.widget.ImageView editNotes;
    public final android.widget.ImageView editVoice;
    public final com.midenix.peanut.heartanim.HeartLayout heartLayout;
    public final android.widget.Button herSpaceChatBtn;
    public final android.widget.ImageView hobbitIcon;
    public final android.widget.TextView impressionChange;
    public final android.widget.ImageView impressionIcon;
    public final com.midenix.peanut.view.custome.TagFlowLayout interest;
    public final android.widget.TextView interestHint;
    public final android.widget.LinearLayout itemChatMsgLl;
    public final android.widget.TextView itemLocation;
    public final android.widget.TextView itemPerpose;
    public final android.widget.TextView itemSign;
    public final android.widget.RelativeLayout llAboutme;
    public final android.widget.RelativeLayout llAuth;
    public final android.widget.RelativeLayout llHobbit;
    public final android.widget.RelativeLayout llImpression;
    public final android.widget.RelativeLayout llMedal;
    public final android.widget.RelativeLayout llNotes;
    public final android.widget.RelativeLayout llPopularity;
    public final android.widget.RelativeLayout llVoice;
    public final android.widget.RelativeLayout llYuanfen;
    public final com.midenix.peanut.view.widget.HotFixRecyclerView markRecycleview;
    /**
     * Private, and found only through its layout tag in slot 1; the constructor clears that tag
     * once mapping is done.
     */
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView medalHint;
    public final android.widget.ImageView medalIcon;
    public final android.widget.LinearLayout notesContent;
    public final android.widget.TextView notesHint;
    public final android.widget.ImageView notesIcon;
    public final android.widget.ImageView notesPic;
    public final android.widget.TextView notesText;
    public final android.widget.ImageView playState;
    public final android.widget.ImageView popularityIcon;
    public final android.widget.TextView popularityPeople;
    public final android.widget.TextView praiseTitle;
    public final com.midenix.peanut.view.widget.ScrollGridView praiselist;
    /**
     * The root view, read from slot 0; it has no entry in the id table.
     */
    public final com.midenix.peanut.view.widget.SoftInputResizeFrameLayout sizelayout;
    public final android.widget.GridView spaceGiftRecycleview;
    public final com.midenix.peanut.view.widget.ScrollGridView spaceImpressionGrid;
    public final com.midenix.peanut.view.widget.HotFixRecyclerView spacePraiseRecycleview;
    public final com.midenix.peanut.view.widget.StickyScrollView spaceScrollview;
    public final android.view.View spaceTopbar;
    /**
     * Proxy over the ViewStub at slot 61. The real view and any binding for it exist only after
     * the stub is inflated.
     */
    public final android.databinding.ViewStubProxy stub;
    public final android.widget.TextView timeBeforActive;
    public final android.widget.TextView tvAge;
    public final android.widget.TextView tvNickname;
    public final android.widget.ImageView vSex;
    public final android.widget.ImageView vVideo;
    public final android.widget.ImageView vVip;
    public final android.widget.ImageView vWeixin;
    public final android.widget.TextView voiceHint;
    public final android.widget.ImageView voiceIcon;
    public final android.widget.TextView voiceTimes;
    public final android.widget.TextView yuanfenHint;
    public final android.widget.ImageView yuanfenIcon;
    public final com.midenix.peanut.view.custome.TagFlowLayout yuanfenInterest;
    public final android.widget.TextView yuanfenValue;

    public FHerspace2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots run from 0 to 64, so the array needs 65 entries. If this size is smaller than the
        // highest slot plus one, mapping fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds);
        // Slot numbers follow the id table above. For example, about_me_icon was put at 11, so
        // bindings[11] is cast to ImageView; a slot holding a view of another type fails here with
        // ClassCastException.
        this.aboutMeIcon = (android.widget.ImageView) bindings[11];
        this.authIcon = (android.widget.ImageView) bindings[48];
        this.collastate = (android.widget.TextView) bindings[27];
        this.content = (android.widget.LinearLayout) bindings[9];
        this.editAboutme = (android.widget.ImageView) bindings[13];
        this.editAuth = (android.widget.ImageView) bindings[49];
        this.editHobbit = (android.widget.ImageView) bindings[58];
        this.editMedal = (android.widget.ImageView) bindings[53];
        this.editNotes = (android.widget.ImageView) bindings[32];
        this.editVoice = (android.widget.ImageView) bindings[19];
        this.heartLayout = (com.midenix.peanut.heartanim.HeartLayout) bindings[63];
        this.herSpaceChatBtn = (android.widget.Button) bindings[62];
        this.hobbitIcon = (android.widget.ImageView) bindings[57];
        this.impressionChange = (android.widget.TextView) bindings[39];
        this.impressionIcon = (android.widget.ImageView) bindings[38];
        this.interest = (com.midenix.peanut.view.custome.TagFlowLayout) bindings[60];
        this.interestHint = (android.widget.TextView) bindings[59];
        this.itemChatMsgLl = (android.widget.LinearLayout) bindings[21];
        this.itemLocation = (android.widget.TextView) bindings[14];
        this.itemPerpose = (android.widget.TextView) bindings[15];
        this.itemSign = (android.widget.TextView) bindings[16];
        this.llAboutme = (android.widget.RelativeLayout) bindings[10];
        this.llAuth = (android.widget.RelativeLayout) bindings[47];
        this.llHobbit = (android.widget.RelativeLayout) bindings[56];
        this.llImpression = (android.widget.RelativeLayout) bindings[37];
        this.llMedal = (android.widget.RelativeLayout) bindings[51];
        this.llNotes = (android.widget.RelativeLayout) bindings[30];
        this.llPopularity = (android.widget.RelativeLayout) bindings[41];
        this.llVoice = (android.widget.RelativeLayout) bindings[17];
        this.llYuanfen = (android.widget.RelativeLayout) bindings[24];
        this.markRecycleview = (com.midenix.peanut.view.widget.HotFixRecyclerView) bindings[50];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag after mapBindings has read it, so the binding marker does not stay on the
        // view.
        this.mboundView1.setTag(null);
        this.medalHint = (android.widget.TextView) bindings[54];
        this.medalIcon = (android.widget.ImageView) bindings[52];
        this.notesContent = (android.widget.LinearLayout) bindings[34];
        this.notesHint = (android.widget.TextView) bindings[33];
        this.notesIcon = (android.widget.ImageView) bindings[31];
        this.notesPic = (android.widget.ImageView) bindings[35];
        this.notesText = (android.widget.TextView) bindings[36];
        this.playState = (android.widget.ImageView) bindings[22];
        this.popularityIcon = (android.widget.ImageView) bindings[42];
        this.popularityPeople = (android.widget.TextView) bindings[43];
        this.praiseTitle = (android.widget.TextView) bindings[45];
        this.praiselist = (com.midenix.peanut.view.widget.ScrollGridView) bindings[46];
        this.sizelayout = (com.midenix.peanut.view.widget.SoftInputResizeFrameLayout) bindings[0];
        // The root's layout tag was checked by bind and used by mapBindings. It is cleared here
        // before setRootTag links the root to this binding.
        this.sizelayout.setTag(null);
        this.spaceGiftRecycleview = (android.widget.GridView) bindings[44];
        this.spaceImpressionGrid = (com.midenix.peanut.view.widget.ScrollGridView) bindings[40];
        this.spacePraiseRecycleview = (com.midenix.peanut.view.widget.HotFixRecyclerView) bindings[55];
        this.spaceScrollview = (com.midenix.peanut.view.widget.StickyScrollView) bindings[2];
        this.spaceTopbar = (android.view.View) bindings[64];
        // After this, the top bar's getTag returns null, as the root's and slot 1's do, even
        // though the top bar is also in the id table.
        this.spaceTopbar.setTag(null);
        // The raw ViewStub from slot 61 is never stored as a field; code reaches it only through
        // this proxy.
        this.stub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[61]);
        // Gives the proxy this binding, so the proxy can reach it when the stub inflates.
        this.stub.setContainingBinding(this);
        this.timeBeforActive = (android.widget.TextView) bindings[12];
        this.tvAge = (android.widget.TextView) bindings[4];
        this.tvNickname = (android.widget.TextView) bindings[3];
        this.vSex = (android.widget.ImageView) bindings[5];
        this.vVideo = (android.widget.ImageView) bindings[7];
        this.vVip = (android.widget.ImageView) bindings[8];
        this.vWeixin = (android.widget.ImageView) bindings[6];
        this.voiceHint = (android.widget.TextView) bindings[20];
        this.voiceIcon = (android.widget.ImageView) bindings[18];
        this.voiceTimes = (android.widget.TextView) bindings[23];
        this.yuanfenHint = (android.widget.TextView) bindings[28];
        this.yuanfenIcon = (android.widget.ImageView) bindings[25];
        this.yuanfenInterest = (com.midenix.peanut.view.custome.TagFlowLayout) bindings[29];
        this.yuanfenValue = (android.widget.TextView) bindings[26];
        setRootTag(root);
        // Called last, after every field including stub is set, since it schedules
        // executeBindings, which reads stub.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones initial value with a single bit; any nonzero value means a
            // rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads only this binding's flags, under the same lock that invalidateAll and
            // executeBindings use to write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so callers get false for every id and nothing is stored.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change report never marks this binding dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the stub is handled. If invalidateAll is called during the
            // stub's rebind, the flags stay set for another pass.
            mDirtyFlags = 0;
        }
        // Until the stub is inflated, getBinding is null and there is nothing to execute.
        // Otherwise the child binding is run now, as part of this pass.
        if (stub.getBinding() != null) {
            executeBindingsOn(stub.getBinding());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FHerspace2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FHerspace2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and builds this class for the result.
        return android.databinding.DataBindingUtil.<FHerspace2Binding>inflate(inflater, R.layout.f_herspace2, root, attachToRoot, bindingComponent);
    }
    public static FHerspace2Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FHerspace2Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then passes the new
        // root to bind for the tag check.
        return bind(inflater.inflate(R.layout.f_herspace2, null, false), bindingComponent);
    }
    public static FHerspace2Binding bind(android.view.View view) {
        // Same check and construction as the two-argument bind, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FHerspace2Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this string, including a null tag, makes bind throw a
        // RuntimeException that shows the tag it found. A view from another layout fails here,
        // before any slot is cast.
        if (!"layout/f_herspace2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FHerspace2Binding(bindingComponent, view);
    }
}
