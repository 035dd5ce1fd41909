/*
 * Praise result that can travel in an Android Parcel. writeToParcel writes question, template and
 * opStatus in that order. CREATOR rebuilds an instance through createObjFromParcel, reading the
 * same three values back in the same order. Only these three fields go into the parcel.
 */
package com.midenix.peanut.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.QuestionObj;
import com.midenix.peanut.model.bean.TemplateObjItem;

import java.util.ArrayList;

/**
 * 赞
 */
public class RevolvePraiseResponse extends BaseResponse implements Parcelable {

	public QuestionObj question;
	public ArrayList<TemplateObjItem> template;
	public int opStatus;

	public static final Creator<RevolvePraiseResponse> CREATOR = new Creator<RevolvePraiseResponse>() {
		@Override
		public final RevolvePraiseResponse createFromParcel(Parcel parcel) {
			return createObjFromParcel(parcel);
		}

		@Override
		public final RevolvePraiseResponse[] newArray(int size) {
			return new RevolvePraiseResponse[size];
		}
	};

	/**
	 * Reads must mirror writeToParcel exactly: parcelable, then list, then int. Reordering either
	 * side would misread the stream. Class loaders from the bean classes let the question and
	 * template items be recreated.
	 */
	private static RevolvePraiseResponse createObjFromParcel(Parcel source) {
		RevolvePraiseResponse response = new RevolvePraiseResponse();

		response.question = source.readParcelable(QuestionObj.class.getClassLoader());
		response.template = source.readArrayList(TemplateObjItem.class.getClassLoader());
		response.opStatus =source.readInt();
		return response;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Passes 1, the value of Parcelable.PARCELABLE_WRITE_RETURN_VALUE, as the write flags for
		// question.
		dest.writeParcelable(question,1);
		dest.writeList(template);
		dest.writeInt(opStatus);
	}
}
