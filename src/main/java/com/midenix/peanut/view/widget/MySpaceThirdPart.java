/*
 * Builds a LinearLayout section by inflating the my_space_third layout into itself and keeping
 * references to six of its child views, which callers reach through getters. Both constructors run
 * initViews, so the references are set by the time construction returns.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class MySpaceThirdPart extends LinearLayout{
    private RelativeLayout myspaceAccountSecurity;
    private TextView itemSpace3MysetAccountSecurity;
    private RelativeLayout myspaceSet;
    private TextView itemSpace3MysetNum;
    private RelativeLayout myspaceSocial;
    private SocialIconsLayout fMyspaceItemSocialLayout;


    /**
     * Inflates with this as the root, so the layout's children become children of this view and
     * the returned view is this view itself. The lookups then search this view's own subtree. An
     * id the layout lacks leaves its field null, and a view of another type under an id throws
     * ClassCastException at the cast.
     */
    private void initViews() {
        View view = View.inflate(getContext(), R.layout.my_space_third, this);
        myspaceAccountSecurity = (RelativeLayout) view.findViewById(R.id.myspace_account_security);
        itemSpace3MysetAccountSecurity = (TextView) view.findViewById(R.id.item_space3_myset_account_security);
        myspaceSet = (RelativeLayout) view.findViewById(R.id.myspace_set);
        itemSpace3MysetNum = (TextView) view.findViewById(R.id.item_space3_myset_num);
        myspaceSocial = (RelativeLayout) view.findViewById(R.id.myspace_social);
        fMyspaceItemSocialLayout = (SocialIconsLayout) view.findViewById(R.id.f_myspace_item_social_layout);
    }


    public MySpaceThirdPart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    public MySpaceThirdPart(Context context) {
        super(context);
        initViews();
    }

    public RelativeLayout getMyspaceAccountSecurity() {
        return myspaceAccountSecurity;
    }

    /**
     * Replaces only the stored reference. The same holds for every setter below: none adds the
     * given view to the hierarchy or removes the inflated one, so afterwards the getter and the
     * screen can point at different views.
     */
    public void setMyspaceAccountSecurity(RelativeLayout myspaceAccountSecurity) {
        this.myspaceAccountSecurity = myspaceAccountSecurity;
    }


    public TextView getItemSpace3MysetAccountSecurity() {
        return itemSpace3MysetAccountSecurity;
    }

    public void setItemSpace3MysetAccountSecurity(TextView itemSpace3MysetAccountSecurity) {
        this.itemSpace3MysetAccountSecurity = itemSpace3MysetAccountSecurity;
    }

    public RelativeLayout getMyspaceSet() {
        return myspaceSet;
    }

    public void setMyspaceSet(RelativeLayout myspaceSet) {
        this.myspaceSet = myspaceSet;
    }

    public TextView getItemSpace3MysetNum() {
        return itemSpace3MysetNum;
    }

    public void setItemSpace3MysetNum(TextView itemSpace3MysetNum) {
        this.itemSpace3MysetNum = itemSpace3MysetNum;
    }

    public RelativeLayout getMyspaceSocial() {
        return myspaceSocial;
    }

    public void setMyspaceSocial(RelativeLayout myspaceSocial) {
        this.myspaceSocial = myspaceSocial;
    }

    public SocialIconsLayout getfMyspaceItemSocialLayout() {
        return fMyspaceItemSocialLayout;
    }

    public void setfMyspaceItemSocialLayout(SocialIconsLayout fMyspaceItemSocialLayout) {
        this.fMyspaceItemSocialLayout = fMyspaceItemSocialLayout;
    }
}
