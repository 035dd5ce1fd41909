/*
 * Shows a dialog of build and install details: app name, channel, publish date, version name and
 * code, package name, a baseType manifest value and a label chosen by matching the signing
 * certificate's SHA1. Each detail row is a TextView built in code and appended to a container in
 * the layout. The nested DialogHelper opens this dialog only after its show method is called three
 * times within a 1.5 second window.
 */
package com.midenix.peanut.view.custome;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.util.ToolsUtil;

public class ConfigDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Makes the window background transparent. The view is inflated with a null parent, so the
        // root's layout params from XML are not applied.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return View.inflate(getActivity(), R.layout.dialog_config, null);
    }


    public static ConfigDialog newInstance() {
        return new ConfigDialog();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Rows are appended in the order they are built here, so this order is the order they
        // appear on screen.
        ViewGroup container = (ViewGroup) view.findViewById(R.id.container);
        TextView tvAppName = (TextView) view.findViewById(R.id.tv_appname);
        tvAppName.setText(ToolsUtil.getAppName());

        TextView tvFid = createInfoView();
        tvFid.setText("渠道号:  " + ToolsUtil.getFid(getActivity()));
        container.addView(tvFid);

        TextView tvPublishTime = createInfoView();
        tvPublishTime.setText("发布日期:  " + ToolsUtil.getPublishTimeInDay());
        container.addView(tvPublishTime);

        TextView tvVer = createInfoView();
        tvVer.setText("versionName:  " + ToolsUtil.getVersion());
        container.addView(tvVer);

        TextView tvVerCode = createInfoView();
        tvVerCode.setText("versionCode: " + ToolsUtil.getVersionCode());
        container.addView(tvVerCode);

        TextView tvPackage = createInfoView();
        tvPackage.setText("包名:  " + getActivity().getPackageName());
        container.addView(tvPackage);

        String baseType = ToolsUtil.getMeta("baseType", getActivity());
        TextView tvBaseType = createInfoView();
        // A missing or empty baseType meta value shows a fixed fallback text instead.
        if (!TextUtils.isEmpty(baseType)) {
            tvBaseType.setText("baseType:  " + baseType);
        } else {
            tvBaseType.setText("baseType:  exampleB");
        }
        container.addView(tvBaseType);

        // 根据签名SHA1识别签名归属
        TextView tvSign = createInfoView();
        // The SHA1 string is compared with four fixed fingerprints. Calling equals on the constant
        // means a null result simply leaves the unknown-signature label.
        String sign = ToolsUtil.getSHA1(getActivity());
        String signName = "未知签名";
        if ("B0:6F:20:8C:75:BB:FD:C9:54:96:3A:45:96:2D:A4:2C:FA:89:3A:01".equals(sign)) {
            signName = "应用甲";
        } else if ("FD:AD:25:18:95:7B:3D:25:7D:F7:56:FF:B0:CC:17:E6:24:FF:37:EB".equals(sign)) {
            signName = "应用乙";
        } else if ("58:E1:4F:FD:3B:EA:AF:1A:DC:50:73:81:83:0B:6E:3B:9E:0F:83:C2".equals(sign)) {
            signName = "应用丙";
        } else if ("24:EF:9C:A6:2D:6A:C2:FA:9D:B2:DD:94:53:EF:11:43:81:00:5C:C5".equals(sign)) {
            signName = "应用丁";
        }
        tvSign.setText("签名:  " + signName);
        container.addView(tvSign);
    }

    /**
     * All rows share this style: dark text at 15dip with 8dp padding on the left, right and bottom
     * and none on top, which spaces the rows vertically.
     */
    private TextView createInfoView() {
        TextView tvSign = new TextView(getActivity());
        tvSign.setTextColor(Color.parseColor("#2e2e2e"));
        tvSign.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        int padding = UIUtils.dip2px(8);
        tvSign.setPadding(padding, 0, padding, padding);
        return tvSign;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the platform title bar so only the layout is shown.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }


    /**
     * 1.5秒内连续调用三次show时弹出配置信息对话框
     */
    public static class DialogHelper {
        /**
         * Each helper instance keeps its own count, so the helper must be kept and reused across
         * calls for the count to add up.
         */
        private int clickCount = 0;


        public void show(final FragmentActivity activity) {
            // The first call of a window posts a reset 1500 ms later. Calls at 0 s, 0.5 s and 1.0
            // s reach 3 and open the dialog. Calls at 0 s, 0.5 s and 1.6 s are reset at 1.5 s, so
            // the third call counts 1 and starts a new window. new Handler() binds to the calling
            // thread's looper, so this must run on a looper thread.
            if (clickCount == 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickCount = 0;
                    }
                }, 1500);
            }
            clickCount++;
            if (clickCount > 2) {
                ConfigDialog.newInstance().show(activity.getSupportFragmentManager(), ConfigDialog.class.getSimpleName());
                // The count is zeroed after showing so a further call starts counting again rather
                // than opening another dialog at once.
                clickCount = 0;
            }
        }
    }
}
