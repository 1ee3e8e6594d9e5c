/*
 * One course as read from GET course and stored in the courses table, plus a pick flag; the
 * courses table has no column for pick, so it is not kept there.
 */
package ir.telvetia.app.models;

import com.google.gson.annotations.SerializedName;

public class CourseModel {

	public CourseModel()
	{

	}

	/**
	 * Parameter order differs from the fields: remainingCapacity comes before active, and pick is
	 * last.
	 */
	public CourseModel(int id, String code, String title,
					   int capacity, int remainingCapacity, int active,
					   boolean chosen, boolean pick)
	{
		this.id = id;
		this.code = code;
		this.title = title;
		this.capacity = capacity;
		this.remainingCapacity = remainingCapacity;
		this.active = active;
		this.chosen = chosen;
		this.pick = pick;
	}

	@SerializedName("id") public int id;
	@SerializedName("code") public String code;
	@SerializedName("title") public String title;
	@SerializedName("capacity") public int capacity;
	@SerializedName("active") public int active;
	/**
	 * Held as INTEGER NOT NULL in the courses table, since Room writes booleans as 0 or 1.
	 */
	@SerializedName("chosen") public boolean chosen;
	/**
	 * Capitalized JSON key, unlike the others; the matching table column is remaining_capacity.
	 */
	@SerializedName("RemainingCapacity") public int remainingCapacity;
	public boolean pick;

	public int getActive() {
		return active;
	}

	public int getCapacity() {
		return capacity;
	}

	public String getCode() {
		return code;
	}

	public int getId() {
		return id;
	}

	public int getRemainingCapacity() {
		return remainingCapacity;
	}

	public String getTitle() {
		return title;
	}

	public boolean isChosen() {
		return chosen;
	}

	public boolean isPick() {
		return pick;
	}

	public void setActive(int active) {
		this.active = active;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public void setChosen(boolean chosen) {
		this.chosen = chosen;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPick(boolean pick) {
		this.pick = pick;
	}

	public void setRemainingCapacity(int remainingCapacity) {
		this.remainingCapacity = remainingCapacity;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
