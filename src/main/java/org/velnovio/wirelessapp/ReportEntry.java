/*
 * Mutable record of a priority, title and description, whose toString produces JSON through the
 * shared JsonHelper.GSON instance.
 */
package org.velnovio.wirelessapp;

public class ReportEntry {

	/**
	 * Boxed Integer, so priority may be null; an entry built with the no-argument constructor has
	 * all three fields null.
	 */
	private Integer priority;
	
	private String title;
	
	private String description;

	public ReportEntry() {
		super();
	}

	public ReportEntry(Integer priority, String title, String description) {
		super();
		this.priority = priority;
		this.title = title;
		this.description = description;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public Integer getPriority() {
		return priority;
	}

	@Override
	public String toString() {
		return JsonHelper.GSON.toJson(this);
	}

	public void setDescription(String description) {
		this.description = description;
	}
	

}
