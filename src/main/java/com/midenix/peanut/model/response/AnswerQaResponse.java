/*
 * Extends BaseResponse with an int opStatus and a list of TemplateObjItem, and makes the pair
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, first opStatus and then the list, or
 * reading will pick up the wrong values.
 */
package com.midenix.peanut.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.TemplateObjItem;

import java.util.ArrayList;

public class AnswerQaResponse extends BaseResponse implements Parcelable {
    public int opStatus;
    public ArrayList<TemplateObjItem> obj;

    public static final Creator<AnswerQaResponse> CREATOR = new Creator<AnswerQaResponse>() {
        public final AnswerQaResponse createFromParcel(Parcel source) {
            return new AnswerQaResponse(source);
        }

        public final AnswerQaResponse[] newArray(int size) {
            return new AnswerQaResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.opStatus);
        // A null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.obj);
    }

    public AnswerQaResponse() {
    }

    protected AnswerQaResponse(Parcel in) {
        this.opStatus = in.readInt();
        this.obj = in.createTypedArrayList(TemplateObjItem.CREATOR);
    }
}
