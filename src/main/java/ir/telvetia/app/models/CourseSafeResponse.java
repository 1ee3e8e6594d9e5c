/*
 * Result of preregisterCourses: the usual envelope plus three course lists read from the keys
 * registered, fullCapacity and duplicate.
 */
package ir.telvetia.app.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Extends the raw SafeResponse, so data is typed Object and Gson fills it with generic maps, lists
 * or primitives, not CourseModel.
 */
public class CourseSafeResponse extends SafeResponse {

	@SerializedName("registered") public List<CourseModel> registered;
	@SerializedName("fullCapacity") public List<CourseModel> fullCapacity;
	@SerializedName("duplicate") public List<CourseModel> duplicate;

	/**
	 * Leaves all three lists null; they also stay null when the JSON omits a key, so check them
	 * before iterating.
	 */
	public CourseSafeResponse(String message, Integer status, Object data, Integer count) {
		super(message, status, data, count);
	}

	public CourseSafeResponse(String message, Integer status, Object data, Integer count, List<CourseModel> registered, List<CourseModel> fullCapacity, List<CourseModel> duplicate) {
		super(message, status, data, count);
		this.registered = registered;
		this.fullCapacity = fullCapacity;
		this.duplicate = duplicate;
	}

	public List<CourseModel> getDuplicate() {
		return duplicate;
	}

	public List<CourseModel> getFullCapacity() {
		return fullCapacity;
	}

	public List<CourseModel> getRegistered() {
		return registered;
	}

	public void setDuplicate(List<CourseModel> duplicate) {
		this.duplicate = duplicate;
	}

	public void setFullCapacity(List<CourseModel> fullCapacity) {
		this.fullCapacity = fullCapacity;
	}

	public void setRegistered(List<CourseModel> registered) {
		this.registered = registered;
	}
}
