/*
 * Server envelope holding a message, a numeric status, a payload of type T and a count; getStatus
 * turns the stored number into a Status constant.
 */
package ir.telvetia.app.models;

import com.google.gson.annotations.SerializedName;

public class SafeResponse<T> {

	public @SerializedName("message") String message;

	public @SerializedName("status") Integer status;

	public @SerializedName("data") T data;

	public @SerializedName("count") Integer count;

	public SafeResponse(String message, Integer status, T data, Integer count) {
		this.message = message;
		this.status = status;
		this.data = data;
		this.count = count;
	}

	public enum Status {
		@SerializedName("-1")
		ERROR(-1),
		@SerializedName("0")
		WARNING(0),
		@SerializedName("1")
		SUCCESS(1);

		public int numType;

		Status(Integer numType) {
			this.numType = numType;
		}

		/**
		 * Any number other than -1, 0 or 1 falls through to ERROR, so numOf(2) gives ERROR too.
		 */
		public static Status numOf(int num)
		{
			switch (num)
			{
				case -1:
					return ERROR;
				case 0:
					return WARNING;
				case 1:
					return SUCCESS;
			}
			return ERROR;
		}
	}

	public Integer getCount() {
		return count;
	}

	public T getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * A missing status gives null.
	 */
	public Status getStatus() {
		return status == null ? null : Status.numOf(status);
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setData(T data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
