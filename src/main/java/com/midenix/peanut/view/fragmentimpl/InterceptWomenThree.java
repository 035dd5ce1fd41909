package com.midenix.peanut.view.fragmentimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.R;
import com.midenix.peanut.data.InterceptDataProvider;
import com.midenix.peanut.model.response.UpLoadIconResponse;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.widget.AddImagesLayout;
import com.midenix.peanut.view.widget.RegisterContentLayout;

import java.util.List;

/**
 * Third page: the user picks photos, and they are uploaded before moving on.
 */
public class InterceptWomenThree extends InterceptFragment {

    /** 处理选择照片 */
    private AddImagesLayout addImagesLayout;
    private AddImagesLayout.ImageItem selectedItem;

    @Override
    protected void nextStep() {
        super.nextStep();
        List<String> selectedImages = addImagesLayout.getUrls();
        // With no images chosen nothing happens: no request, no page change and no failure().
        if (!selectedImages.isEmpty()) {
            DialogUtils.showProgressFragment(null, getFragmentManager());
            InterceptDataProvider.uploadPhotos(selectedImages, new DefaultCallBack() {
                @Override
                public boolean onSuccess(String finalUrl, Object result) {
                    DialogUtils.closeProgressFragment();
                    // Moves on only for an UpLoadIconResponse that reports success; anything else
                    // calls failure().
                    if (result != null && result instanceof UpLoadIconResponse && ((UpLoadIconResponse) result).isSuccessful()) {
                        onPageChange();
                    } else {
                        failure();
                    }
                    return super.onSuccess(finalUrl, result);
                }

                @Override
                public boolean onFailure(String tag, HttpException e) {
                    failure();
                    DialogUtils.closeProgressFragment();
                    return super.onFailure(tag, e);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.f_intercept_3, null);
    }

    @Override
    public int getIndex() {
        return 2;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        addImagesLayout = (AddImagesLayout) rootView.findViewById(R.id.addImagesLayout);
        addImagesLayout.setOnItemClickListener(new RegisterContentLayout.OnItemClickListener() {
            @Override
            public void OnItemClick(Object object, int position) {
                // selectedItem must be set before the picker opens, because onActivityResult binds
                // the result into it.
                selectedItem = (AddImagesLayout.ImageItem) object;
                addImagesLayout.setIndexs(selectedItem);
                IntentUtils.toSelectPic(InterceptWomenThree.this, 3, 0, 4233);
            }
        });
    }

    @Override
    protected void bindDatas() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4233 matches the toSelectPic call above. Any non-empty shared selection enables next;
        // resultCode is not checked.
        if (requestCode == 4233 && Constants.mSelectedImage != null && !Constants.mSelectedImage.isEmpty()) {
            addImagesLayout.bindImages(Constants.mSelectedImage, selectedItem);
            selectedItem.getAdd().setVisibility(View.GONE);

            setNextLayoutState(true);
        }
    }
}
