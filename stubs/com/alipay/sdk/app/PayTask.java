// Stand-in for the Alipay SDK's PayTask: pays an order through the Alipay app. No Alipay stands
// behind it: there is no account on the device, and every order is answered unpaid (4000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /**
     * activity is where the Alipay screens would open.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Whether an Alipay account is signed in on the device.
     */
    public boolean checkAccountIfExist() {
        return false;
    }

    /**
     * Blocks until the payment ends. The answer reads resultStatus={...};memo={...};result={...}.
     */
    public String pay(String orderInfo) {
        return "resultStatus={4000};memo={no Alipay service behind the stand-in};result={}";
    }
}
