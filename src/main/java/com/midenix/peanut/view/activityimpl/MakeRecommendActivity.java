/*
 * Shows a daily recommendation list in a RecommendHomeLayout with its header hidden. onCreate
 * starts RecommendPresenter through loadDataB2, and the presenter reports back through the
 * RecommendView callbacks. A successful response becomes a RecommendHomeAdapter, while a null
 * response or null data is treated as a failure and shown as a toast. The make button records a
 * click event and launches ReleaseActivity for a result, tagged with the KEY_MAKE_RECOMMEND
 * origin.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.duanqu.qupaicustomuidemo.session.VideoSessionClientFactoryImpl;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.RecommendHomeAdapter;
import com.midenix.peanut.model.response.GetDailyRecommendResponse;
import com.midenix.peanut.presenter.RecommendPresenter;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.RecommendView;
import com.midenix.peanut.view.widget.RecommendHomeLayout;

public class MakeRecommendActivity extends BaseActivity implements RecommendView {

    private RecommendPresenter recommendPresenter;
    private RecommendHomeLayout recommendLayout;
    private RecommendHomeAdapter recommendAdapter;
    private ImageView makeRecommendButton;
    /**
     * Request code passed to ReleaseActivity when the make-recommend button starts it for a
     * result.
     */
    int requestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_recommend);
        recommendPresenter = new RecommendPresenter(this);
        recommendLayout = (RecommendHomeLayout) findViewById(R.id.recommend_layout);
        makeRecommendButton = (ImageView) findViewById(R.id.make_recommend);
        recommendLayout.setHeaderVisible(false);
        makeRecommendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgentManager.clickMakeRecommendVideo();
                // A fresh video session factory is built for each click, and startForResult ties
                // the release screen's result back to this activity under requestCode.
                new ReleaseActivity.Request(new VideoSessionClientFactoryImpl(), null).setFrom("KEY_MAKE_RECOMMEND").startForResult(MakeRecommendActivity.this, requestCode);
            }
        });

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loading starts last, so recommendLayout is already bound when the success callback sets
        // its adapter.
        recommendPresenter.loadDataB2();
    }

    @Override
    public void getRecommendDataSuccess(GetDailyRecommendResponse.ContentEntity response) {
        // A null response or null data goes to the failure path, so the adapter is only built from
        // non-null data.
        if (null == response || null == response.getData()) {
            getRecommendDataFailure();
        } else {
            recommendAdapter = new RecommendHomeAdapter(this, response.getData());
            recommendLayout.setAdapter(recommendAdapter);
        }
    }

    @Override
    public void getRecommendDataFailure() {
        ToolsUtil.showLongToast("获取每日推荐女用户失败");

    }

    @Override
    public void sayHiToFourSuccess() {

    }

    @Override
    public void sayHiToFourFailure() {

    }
}
